package common

/** Kotlin's Unit as the code's Java classes name it (Unit.INSTANCE). */
object Unit
