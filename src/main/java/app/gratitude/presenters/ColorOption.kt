package app.gratitude.presenters

/** The six backgrounds offered for a shared image. */
enum class ColorOption(private val color: Long) {
    COLOR_1(0xFFFFFFFF), COLOR_2(0xFFFDE2E4), COLOR_3(0xFFE2ECE9), COLOR_4(0xFFDFE7FD), COLOR_5(0xFFFFF1E6), COLOR_6(0xFFE8E0F0);

    fun colorValue(): Int = color.toInt()
}
