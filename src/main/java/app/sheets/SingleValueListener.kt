package app.sheets

/** The plan picked on the plans sheet (sent on closeSubject; no purchase follows). */
enum class SingleValueListener { YEARLY, MONTHLY, FAMILY }
