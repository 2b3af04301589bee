package app.auth

object Checks {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = checks.NullChecks.checkNotNull(value, message)

    @JvmStatic
    fun <T> checkResult(value: T?, message: String): T = checks.NullChecks.checkNotNull(value, message)
}
