// Stand-in for Firebase Realtime Database's ImmutableSortedMap.Builder key translator, implemented by
// app/gratitude/loaders/ResultHandler.kt (a library part). Not the real SDK.
package com.google.firebase.database.collection

class ImmutableSortedMap {
    class Builder {
        interface KeyTranslator<C, D> {
            fun translate(key: C): D
        }

        companion object {
            /** The identity translator's body. */
            @JvmStatic
            fun identity(key: Any?): Any? = key
        }
    }
}
