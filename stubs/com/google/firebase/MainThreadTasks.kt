// In-process stand-in helper for the Firebase Auth and Realtime Database stand-ins used by this app's
// code; not the real SDK. Their calls finish later on the main thread, as the SDK's callbacks do.
package com.google.firebase

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

internal fun onMainThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post { block() }
}

/** Runs [work] on the main thread after the caller returns; the Task gets its result or its exception. */
internal fun <T> taskOnMainThread(work: () -> T?): Task<T> {
    val source = TaskCompletionSource<T>()
    onMainThread {
        try {
            source.setResult(work())
        } catch (e: Exception) {
            source.setException(e)
        }
    }
    return source.task
}
