/*
 * Returns a present value unchanged and is callable from Java as a static method.
 */
package checks

/** Component results may not be null: a null value throws with the given message. */
object NullChecks {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
