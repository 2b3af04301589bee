/*
 * One-argument function that returns the CallableMemberDescriptor it is given, unchanged. Its
 * shared INSTANCE is built with arity 1 to match that single parameter.
 */
package app.overriding.check

import descriptors.CallableMemberDescriptor
import kotlin.jvm.internal.Lambda

class IdentityReceiverFunction(arity: Int) : Lambda<CallableMemberDescriptor>(arity), (CallableMemberDescriptor) -> CallableMemberDescriptor {
    override fun invoke(descriptor: CallableMemberDescriptor): CallableMemberDescriptor {
        return descriptor
    }

    companion object {
        @JvmField
        val INSTANCE = IdentityReceiverFunction(1)
    }
}
