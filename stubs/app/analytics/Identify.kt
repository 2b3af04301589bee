// Stand-in for the Segment identify call. Nothing is sent; the calls are kept in memory.
package app.analytics

import com.segment.analytics.G_2

val identifyCalls = mutableListOf<Pair<String, G_2>>()

fun identify(userId: String, traits: G_2) {
    identifyCalls.add(userId to traits)
}
