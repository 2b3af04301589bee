// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor, implemented by
// app/gratitude/loaders/ResultHandler.kt (a library part). Not the real SDK.
package com.google.firebase.platforminfo

class LibraryVersionComponent {
    interface VersionExtractor<T> {
        fun extract(context: T): String
    }
}
