package app.sheets

/** What was picked in a feed gratitude's options sheet (cancel only closes it). */
enum class FeedGratitudeOption { SEND_NOTE, SHARE, REPORT }
