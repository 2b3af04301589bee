// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt: CallableMemberDescriptor and FunctionDescriptor.
package callables

import names.Name

interface CallableMemberDescriptor {
    val name: Name
}

interface FunctionDescriptor : CallableMemberDescriptor {
    val isSuspend: Boolean
}
