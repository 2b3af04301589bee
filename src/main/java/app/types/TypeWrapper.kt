/*
 * Mutable holder for a type, its arity and whether it is nullable.
 */
package app.types

import types.KotlinType
import types.KotlinTypeImpl

open class TypeWrapper() {

    @JvmField
    var type: Any? = null
    @JvmField
    var arity: Int = 0
    @JvmField
    var nullable: Boolean = false

    constructor(type: KotlinTypeImpl, arity: Int, nullable: Boolean) : this() {
        this.type = type
        this.arity = arity
        this.nullable = nullable
    }

    open fun getType(): KotlinType? {
        // Throws if type holds anything other than a KotlinTypeImpl or null.
        return type as KotlinTypeImpl?
    }
}
