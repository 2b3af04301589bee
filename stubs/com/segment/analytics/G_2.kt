// Stand-in for Segment's Traits (obfuscated G_2): user traits as a map; j(key, value) adds one.
package com.segment.analytics

class G_2 : LinkedHashMap<String, Any?>() {
    fun j(key: String, value: Any?): G_2 {
        put(key, value)
        return this
    }
}
