/*
 * A JVM field signature written as name, a colon, then the descriptor, such as "count:I". Two
 * signatures are equal only when both parts match, and the hash is built from both parts.
 */
package metadata.types

class FieldSignature(val name: String, val desc: String) : JvmSignature() {

    override fun asString(): String = "$name:$desc"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldSignature) return false

        return (name == other.name && desc == other.desc)
    }

    override fun hashCode(): Int =
        name.hashCode() * 31 + desc.hashCode()
}
