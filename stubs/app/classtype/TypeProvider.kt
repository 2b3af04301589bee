// Stands in for kotlin-reflect's ReceiverValue (getType), implemented by app/classtype/ClassTypeWrapper.kt.
package app.classtype

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface TypeProvider {
    val type: KotlinType
}
