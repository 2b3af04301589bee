package lang

/** Kotlin's Unit as the code's Java classes name it (Unit.instance). */
object Unit {
    @JvmField val instance = this
}
