// In-process stand-in for the Firebase Realtime Database's FirebaseDatabase, used by this app's code;
// not the real SDK. One tree of values in memory, no network, no disk.
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    /** Sorted maps and String/Long/Double/Boolean leaves; a write copies the maps along its path, so a
     *  snapshot keeps the tree it was taken from. */
    @Volatile
    private var root: Any? = null

    /** "" or "/" is the root. */
    fun getReference(path: String): DatabaseReference = DatabaseReference(this, Values.segments(path))

    internal fun read(path: List<String>): Any? = Values.at(root, path)

    @Synchronized
    internal fun write(path: List<String>, node: Any?) {
        root = Values.put(root, path, node)
    }

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
