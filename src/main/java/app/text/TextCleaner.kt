package app.text

object TextCleaner {
    /** The name without surrounding blanks; null stays null. */
    fun clean(text: String?): String? = text?.trim()
}
