package callbacks

/** Kotlin's Function1 as the note handlers implement it (the value may be null). */
typealias Callback2<T> = (T?) -> Unit
