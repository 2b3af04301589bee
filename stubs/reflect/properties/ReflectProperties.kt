// Stands in for kotlin-reflect internals (KDeclarationContainerImpl, ReflectProperties.LazyVal,
// KProperty0Impl/1Impl/2Impl, KPropertyImpl.Accessor) reached only by reflect/properties/*.kt;
// only the members that code calls.
package reflect.properties

import descriptors.PropertyDescriptor

open class DeclarationContainer

class LazyValue<out T>(private val initializer: () -> T) {
    /**
     * Runs the initializer on every call, while ReflectProperties.LazyVal computes its value once
     * and caches it.
     */
    operator fun invoke(): T = initializer()
}

open class Property0Impl<V>(val container: DeclarationContainer, val descriptor: PropertyDescriptor)

open class Property1Impl<D, V> {
    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor)
    constructor(container: DeclarationContainer, name: String, signature: String, receiver: Any?)
}

open class Property2Impl<D, E, V>(val container: DeclarationContainer, val descriptor: PropertyDescriptor)

abstract class PropertyAccessor {
    abstract val property: Any

    fun call(vararg args: Any?): Any? = null
}
