/*
 * Share-image background swatches, each an ARGB value stored as a Long.
 */
package app.gratitude.presenters

/** The six backgrounds offered for a shared image (the share_color1..6 swatches). */
enum class ColorOption(private val color: Long) {
    COLOR_1(0xFFFFFFFF), COLOR_2(0xFFFFE0B2), COLOR_3(0xFFC8E6C9), COLOR_4(0xFFBBDEFB), COLOR_5(0xFFF8BBD0), COLOR_6(0xFFE1BEE7);

    /**
     * toInt keeps the low 32 bits, so 0xFFFFFFFF becomes the Int -1 that Android colour APIs
     * accept.
     */
    fun colorValue(): Int = color.toInt()
}
