/*
 * Provides plain concatenation and null-check helpers; JvmStatic lets Java call them as
 * StringUtils.concat instead of going through INSTANCE.
 */
package app.auth

/** String building and null checks as the compiled Kotlin code calls them. */
object StringUtils {
    /**
     * A null prints as the text null, so concat(null, 1) gives "null1".
     */
    @JvmStatic
    fun concat(first: Any?, second: Any?): String = "$first$second"

    @JvmStatic
    fun join(first: Any?, second: Any?, third: Any?): String = "$first$second$third"

    /**
     * The prefix goes first even though it is the second argument, so prepend(5, "n=") gives
     * "n=5".
     */
    @JvmStatic
    fun prepend(value: Any?, prefix: String): String = prefix + value

    @JvmStatic
    fun prefixNumber(number: Int, prefix: String): String = prefix + number

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendInt(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun trim(value: CharSequence): CharSequence = value.trim()

    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = checks.NullChecks.checkNotNull(value, message)
}
