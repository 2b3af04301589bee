package app.notes

/** Which notes the inbox shows: all of them, or only those the user sent. */
enum class NoteFilter { ALL, SENT }
