// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt: GivenFunctionsScope, StaticScopeForKotlinEnum, SubstitutingScope, DescriptorKindFilter, MemberScope.
package scopes

import descriptors.FunctionDescriptor
import types.TypeConstructor

class ScopeOwner(val typeConstructor: TypeConstructor)

abstract class GivenFunctionsScope(val containingClass: ScopeOwner) {
    abstract fun computeDeclaredFunctions(): List<FunctionDescriptor>
}

class FakeOverrideCollector(val scope: GivenFunctionsScope, val result: MutableList<Any?>)

class StaticScope(val containingClass: Any?)

class SubstitutingScope(val workerScope: Any?) {
    /**
     * Returns the descriptors unchanged; the real SubstitutingScope substitutes each one unless
     * its substitutor is empty.
     */
    fun substitute(descriptors: Collection<Any?>): Collection<Any?> = descriptors
}

object DescriptorKindFilter {
    val ALL: Any? = null
}

object MemberScope {
    val ALL_NAME_FILTER: Any? = null
}
