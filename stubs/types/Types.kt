// Stands in for kotlin-reflect type internals (KotlinType and its implementation, SimpleType,
// TypeProjection, TypeSubstitutor, AbstractTypeConstructor, StarProjectionImpl, TypeUtils) reached only
// by the library reflection code (OverridingChecker, app/types/TypeWrapper.kt, type/qualifiers,
// metadata/types/DispatchFunction, SwitchingLambda selectors 1-28); only the members it calls.
package types

interface KotlinType

open class KotlinTypeImpl : KotlinType

open class SimpleType : KotlinTypeImpl()

class TypeModel(val annotations: List<Any?>, val arguments: List<TypeProjection>)

interface TypeProjection {
    val type: TypeModel
    fun isStarProjection(): Boolean
}

class TypeReplacement

abstract class AbstractTypeConstructor {
    abstract fun computeSupertypes(): Collection<Any?>
}

class StarProjection(val typeParameter: Any?)

class Supertypes(val allSupertypes: Collection<Any?>)

object TypeUtils {
    /**
     * Always null here; kotlin-reflect's starProjectionType returns a KotlinType for the
     * parameter.
     */
    fun starProjectionType(typeParameter: Any?): Any? = null
}

class TypeConstructor(val supertypes: Collection<Supertype>)

class Supertype(val memberScope: Any?)
