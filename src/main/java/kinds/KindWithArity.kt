/*
 * Value pair of a kind and an arity. Two pairs are equal when both parts match, and the hash and
 * string form use both parts.
 */
package kinds

import app.auth.StringUtils

class KindWithArity(val kind: Kind?, val arity: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KindWithArity) return false
        if (kind != other.kind) return false
        return if (arity != other.arity) false else true
    }

    override fun hashCode(): Int {
        // When kind is null, Kotlin's nullable hashCode gives 0, so the arity alone sets the hash.
        var result = kind.hashCode()
        result = 31 * result + arity
        return result
    }

    override fun toString(): String {
        return StringUtils.appendInt(
            StringBuilder("KindWithArity(kind=").append(kind).append(", arity="),
            arity,
            ")"
        )
    }
}
