// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt: getContributedDescriptors with its default filters and NameResolver.getName.
package scopeutils

import descriptors.CallableMemberDescriptor
import names.Name

object ScopeUtils {
    /**
     * Always empty here, whatever the scope holds, unlike a real member scope.
     */
    fun contributedDescriptors(scope: Any?, nameFilter: Any?, mask: Int): List<CallableMemberDescriptor> = emptyList()

    fun nameOf(nameResolver: Any?, index: Int): Name = Name()
}
