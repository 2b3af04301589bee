/*
 * Each constant carries its string, and text returns that string unchanged.
 */
package app.gratitude.loaders

/** The emoji buttons above the keyboard in the note bar; HEART is also the whole text of a heart note. */
enum class Emoji(val emoji: String) {
    HEART("\u2764\uFE0F"),
    SMILEY("\uD83D\uDE0A"),
    RAISING_HANDS("\uD83D\uDE4C"),
    FIRE("\uD83D\uDD25"),
    CLAP("\uD83D\uDC4F"),
    CRY("\uD83D\uDE22"),
    HEART_EYES("\uD83D\uDE0D"),
    FROWN("\u2639\uFE0F");

    fun text(): String = emoji
}
