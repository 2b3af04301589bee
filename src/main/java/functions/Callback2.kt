package functions

/** Kotlin's Function1 under the name the code's Java listeners implement (invoke(Object): Object). */
interface Callback2<in P, out R> : (P) -> R
