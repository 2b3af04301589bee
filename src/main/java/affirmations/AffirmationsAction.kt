package affirmations

/** The presenter's callbacks are the kinds of AffirmationsActionHandler. */
typealias AffirmationsAction = AffirmationsActionHandler
