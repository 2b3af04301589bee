// Stand-in for Segment's Traits: user traits as a map; j(key, value) adds one (Traits.putValue).
package com.segment.analytics

class Traits : LinkedHashMap<String, Any?>() {
    fun j(key: String, value: Any?): Traits {
        put(key, value)
        return this
    }
}
