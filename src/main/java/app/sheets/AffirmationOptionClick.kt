/*
 * One constant per sheet button, with ordinals in the order REMIND, EDIT, DELETE, SHARE.
 */
package app.sheets

/** What the affirmation options sheet reports for its buttons (cancel reports nothing). */
enum class AffirmationOptionClick {
    REMIND,
    EDIT,
    DELETE,
    SHARE
}
