package affirmations

/** Kotlin's Function1 as the affirmation handlers implement it. */
typealias Callback2 = (Any?) -> Unit
