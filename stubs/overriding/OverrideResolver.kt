// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt: OverridingUtil.generateOverridesInFunctionGroup.
package overriding

import descriptors.CallableMemberDescriptor
import descriptors.FunctionDescriptor
import names.Name
import scopes.FakeOverrideCollector

object OverrideResolver {
    /**
     * Empty here, so the collector gets no fake overrides, unlike OverridingUtil.
     */
    fun generateOverrides(name: Name, members: Collection<CallableMemberDescriptor>, declared: Collection<FunctionDescriptor>, owner: Any?, collector: FakeOverrideCollector) {}
}
