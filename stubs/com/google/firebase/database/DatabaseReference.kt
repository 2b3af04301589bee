// In-process stand-in for the Firebase Realtime Database's DatabaseReference, used by this app's code;
// not the real SDK.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.firebase.taskOnMainThread
import kotlin.random.Random

class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) :
    Query(database, path, null, emptyList(), 0) {

    /** The last path segment; null at the root. */
    val key: String?
        get() = path.lastOrNull()

    /** [pathString] may hold several segments, "a/b". */
    fun child(pathString: String): DatabaseReference = DatabaseReference(database, path + Values.segments(pathString))

    fun push(): DatabaseReference = DatabaseReference(database, path + PushIds.next())

    /** Written at once, so reads made after this call see it; the Task completes later on the main
     *  thread. null removes the node. */
    fun setValue(value: Any?): Task<Void> {
        // Paths are not checked here; Firebase throws for keys holding '.', '#', '$', '[' or ']'.
        database.write(path, Values.toNode(value))
        // Completes without waiting; Firebase completes the Task only once the server has accepted
        // the write.
        return taskOnMainThread { null }
    }

    fun removeValue(): Task<Void> = setValue(null)
}

/** 20-character keys, '-' first for present-day times: 8 characters of milliseconds, then 12 random
 *  ones counted up within one millisecond, so keys sort in the order they were made. */
private object PushIds {
    private const val CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
    private var lastTime = 0L
    private val tail = IntArray(12)

    @Synchronized
    fun next(): String {
        val now = maxOf(System.currentTimeMillis(), lastTime)
        if (now == lastTime) {
            var i = tail.size - 1
            while (i > 0 && tail[i] == CHARS.length - 1) tail[i--] = 0
            tail[i]++
        } else {
            for (i in tail.indices) tail[i] = Random.nextInt(CHARS.length)
        }
        lastTime = now
        val head = CharArray(8)
        var time = now
        for (i in 7 downTo 0) {
            head[i] = CHARS[(time % CHARS.length).toInt()]
            time /= CHARS.length
        }
        return String(head) + tail.joinToString("") { CHARS[it].toString() }
    }
}
