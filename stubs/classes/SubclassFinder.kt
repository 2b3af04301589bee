// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt: DescriptorUtils.computeSealedSubclasses.
package classes

import deserialized.DeserializedClassDescriptor

object SubclassFinder {
    /**
     * Always empty here; kotlin-reflect returns the sealed class's subclasses.
     */
    fun findSealedSubclasses(descriptor: DeserializedClassDescriptor): Collection<Any?> = emptyList()
}
