/*
 * Two constants: MY_AFFIRMATIONS has ordinal 0 and SUGGESTIONS has ordinal 1.
 */
package affirmations

/** The two tabs of the affirmations screen. */
enum class AffirmationTab {
    MY_AFFIRMATIONS,
    SUGGESTIONS
}
