// Stand-in for the Segment identify call. Nothing is sent; the calls are kept in memory.
package app.analytics

import com.segment.analytics.Traits

val identifyCalls = mutableListOf<Pair<String, Traits>>()

fun identify(userId: String, traits: Traits) {
    identifyCalls.add(userId to traits)
}
