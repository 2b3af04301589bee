/*
 * Stateless singleton holding the formatting rule for circle names.
 */
package app.util

object CircleNameFormatter {
    /** The stored name without surrounding blanks; null stays null. */
    fun format(name: String?): String? = name?.trim()
}
