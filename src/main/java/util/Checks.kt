package util

import io.reactivex.rxjava3.exceptions.Exceptions

object Checks {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = checks.NullChecks.checkNotNull(value, message)

    @JvmStatic
    fun throwIfFatal(error: Throwable) = Exceptions.throwIfFatal(error)
}
