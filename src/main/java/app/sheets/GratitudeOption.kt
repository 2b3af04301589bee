package app.sheets

/** A choice made in the gratitude options sheet. */
enum class GratitudeOption { DELETE, EDIT, SHARE, DETAILS }
