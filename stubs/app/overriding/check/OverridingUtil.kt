// Stands in for kotlin-reflect's OverridingUtil, OverrideCompatibilityInfo, DescriptorUtils and the
// equality-axiom lambda (the pair of descriptors OverridingChecker hands to OverridingUtil), reached
// only by app/overriding/check/OverridingChecker.kt and metadata/types/DispatchFunction.kt.
package app.overriding.check

import descriptors.CallableMemberDescriptor

class EquivalenceAxiom(val first: Any?, val second: Any?, val kind: Int, val flag: Boolean)

class OverridingResult(private val result: Int) {
    fun getResult(): Int = result
}

class OverridingUtil(val axioms: EquivalenceAxiom) {
    /**
     * Matches only equal descriptors, ignoring the rest; kotlin-reflect compares names, parameters
     * and types.
     */
    fun isOverridableBy(superDescriptor: CallableMemberDescriptor, subDescriptor: CallableMemberDescriptor, subClass: Any?, checkReturnType: Boolean): OverridingResult =
        OverridingResult(if (superDescriptor == subDescriptor) 1 else 0)
}

object DescriptorUtils {
    fun isLocal(descriptor: CallableMemberDescriptor): Boolean = false
}

object OverrideChecker {
    fun compare(member: Any?, javaConstructor: Any?): Int = if (member == javaConstructor) 1 else 0
}
