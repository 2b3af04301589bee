package w4

import timber.log.Timber

/** The code's short name for Timber: a is d (debug), b is e (error). */
object d_2 {
    @JvmStatic fun a(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun b(message: String?, vararg args: Any?) = Timber.e(message, *args)
}
