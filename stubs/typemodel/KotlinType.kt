// Stands in for kotlin-reflect's KotlinType and its implementation, named by app/types/TypeWrapper.kt.
package typemodel

interface KotlinType

open class KotlinTypeImpl : KotlinType
