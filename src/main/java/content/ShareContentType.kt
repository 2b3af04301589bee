package content

/** What the share-content screen shows, from the argument it was given. */
enum class ShareContentType { GRATITUDE, NOTE, AFFIRMATION, QUOTE }
