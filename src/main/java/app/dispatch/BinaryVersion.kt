/*
 * Holds a dotted version number as major, minor, patch and any further components, and decides
 * compatibility and equality from those parts.
 */
package app.dispatch

abstract class BinaryVersion(vararg numbers: Int) {

    val versionArray: IntArray

    val major: Int
    val minor: Int
    val patch: Int
    val extraNumbers: List<Int>

    init {
        this.versionArray = numbers

        // Components missing from numbers default to -1, so an empty array gives -1.-1.-1.
        this.major = numbers.getOrNull(0) ?: -1
        this.minor = numbers.getOrNull(1) ?: -1
        this.patch = numbers.getOrNull(2) ?: -1
        this.extraNumbers = if (numbers.size > 3) numbers.asList().subList(3, numbers.size).toList() else emptyList()
    }

    /**
     * Checks whether this version is compatible with [ourVersion]: with major 0 the minor versions must match,
     * otherwise the majors must match and this minor must not exceed the other one.
     */
    fun isCompatible(ourVersion: BinaryVersion): Boolean {
        if (major == 0) {
            // For example, 1.2 against ours 1.3 is compatible and 1.4 against 1.3 is not; 0.2
            // against 0.3 is not, because major 0 needs equal minors.
            return ourVersion.major == 0 && minor == ourVersion.minor
        }
        return major == ourVersion.major && minor <= ourVersion.minor
    }

    override fun equals(other: Any?): Boolean {
        // Equality also requires the same concrete subclass.
        return if (this === other) true else
            other != null && this::class.java == other::class.java && major == (other as BinaryVersion).major && minor == other.minor && patch == other.patch && extraNumbers == other.extraNumbers
    }

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraNumbers.hashCode()
        return result
    }

    override fun toString(): String {
        // Output stops before the first -1, so [1, -1, 3] prints 1 and an empty array prints
        // unknown.
        var result = versionArray.takeWhile { it != -1 }.map{it.toString()}.toList()
        return if (result.isNullOrEmpty()) "unknown" else result.joinToString(".")
    }
}
