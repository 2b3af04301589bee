/*
 * Sends the app's log calls to Timber by level: log, debug and d all go to debug, info to info, w
 * to warn and error to error. Each one formats message with args.
 */
package logging

import timber.log.Timber

/**
 * The app's log calls, handed on to Timber. Messages are format strings, as Timber takes them.
 */
object Logger {
    @JvmStatic fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)
    @JvmStatic fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)

    /** Reports a caught failure. */
    @JvmField val reporter = Reporter()

    class Reporter {
        // Timber.e with a throwable alone logs it at error level with its stack trace.
        fun report(error: Throwable) = Timber.e(error)
    }
}
