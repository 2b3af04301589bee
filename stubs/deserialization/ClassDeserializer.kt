// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt: ClassDeserializer.BLACK_LIST.
package deserialization

import names.ClassId

object ClassDeserializer {
    /**
     * Empty here; kotlin-reflect's list holds kotlin.Cloneable's class id.
     */
    val EXCLUDED_CLASS_IDS: Set<ClassId> = emptySet()
}
