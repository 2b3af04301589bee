package strings

/** Kotlin's CharSequence.trim() for Java callers. */
object StringUtils {
    @JvmStatic fun trim(value: CharSequence): CharSequence = value.trim()
}
