package affirmations

/** The presenter's Room reads and writes are the kinds of DatabaseCallable (2 inserts, 4 loads). */
typealias AffirmationsQuery = DatabaseCallable
