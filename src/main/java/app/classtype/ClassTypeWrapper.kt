/*
 * Wraps a ClassDescriptor as a TypeProvider whose type is its default type; equality, hash and
 * text all follow that descriptor.
 */
package app.classtype

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassTypeWrapper(val classDescriptor: ClassDescriptor) : TypeProvider {
    override val type: KotlinType
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        // A non-wrapper argument becomes null, so equality then fails.
        val otherClass = other as? ClassTypeWrapper
        return classDescriptor == otherClass?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{" + classDescriptor.defaultType + "}"
    }
}
