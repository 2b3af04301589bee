package app.circle

/** The presenter a new circle's writes report back to. */
typealias CircleSession = CircleFragment2
