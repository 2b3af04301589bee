package app.callbacks

/** Kotlin's Function1 as the feed click actions implement it. */
typealias Callback2 = (Any?) -> Any
