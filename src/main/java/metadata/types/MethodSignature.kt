/*
 * A JVM method signature made by joining the name directly to the descriptor with no separator, so
 * "run" and "()V" give "run()V". Equality and hash use both parts.
 */
package metadata.types

class MethodSignature(val name: String, val desc: String) : JvmSignature() {

    override fun asString(): String = "$name$desc"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodSignature) return false

        return (name == other.name && desc == other.desc)
    }

    override fun hashCode(): Int =
        name.hashCode() * 31 + desc.hashCode()
}
