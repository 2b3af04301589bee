// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt: the Java classifier of a reflected type.
package reflectutil

import java.lang.reflect.Type

object ReflectTypes {
    fun classifierOf(type: Type): Any? = null
}
