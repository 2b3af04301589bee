/*
 * Two-argument predicate over declaration descriptors that returns false for every pair. Both
 * branches of the functionCode switch return false, so the two shared instances give the same
 * answer.
 */
package app.overriding.check

import descriptors.DeclarationDescriptor
import kotlin.jvm.internal.Lambda

class AlwaysFalseFunction2(arity: Int, private val functionCode: Int) : Lambda<Boolean>(arity), (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean {
    override fun invoke(firstDecl: DeclarationDescriptor?, secondDecl: DeclarationDescriptor?): Boolean {
        when (functionCode) {
            0 -> return false
            else -> return false
        }
    }

    /**
     * OverridingChecker passes these as the module-level fallback to matchContainers, so any
     * comparison that reaches a module container ends as unequal.
     */
    companion object {
        @JvmField
        val INSTANCE_ONE = AlwaysFalseFunction2(2, 0)

        @JvmField
        val INSTANCE_TWO = AlwaysFalseFunction2(2, 1)
    }
}
