// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt: KCallableImpl and its caller, KTypeImpl, KTypeParameterImpl, KPropertyImpl and its getters/setter.
package reflection

import java.lang.reflect.Type

class CallableReturnType(val callable: ReflectCallable)

class ReflectCallable(val descriptor: Any?, val caller: Caller)

class Caller(val parameterTypes: List<Type>, val returnType: Type)

class LazyTypeHolder(val target: TypeSource)

interface TypeSource {
    fun resolve(): Any?
}

object TypeMapping {
    fun map(type: Any?): Any? = type
}

class TypeHolder(val type: JavaTypeHolder)

class JavaTypeHolder(val javaTypeValue: TypeValue)

class TypeValue(private val value: Any?) {
    fun get(): Any? = value
}

class TypeImpl(val type: Any?, val computeJavaType: () -> Any?)

class TypeParameterImpl(val descriptor: TypeParameterDescriptor)

class TypeParameterDescriptor(val upperBounds: List<Any?>)

open class PropertyImpl
open class Property0Impl : PropertyImpl()
open class Property1Impl : PropertyImpl()
open class Property2Impl : PropertyImpl()
open class MutablePropertyImpl : PropertyImpl()

class PropertyAccessor(val property: PropertyImpl)
class Property0Accessor(val property: Property0Impl)
class Property1Accessor(val property: Property1Impl)
class Property2Accessor(val property: Property2Impl)
class MutablePropertyAccessor(val property: MutablePropertyImpl)
