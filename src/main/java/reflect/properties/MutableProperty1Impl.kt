/*
 * A mutable property with one receiver; it exposes its setter, a PropertySetter2 held in a
 * LazyValue, through the MutableProperty1 setter member.
 */
package reflect.properties

import descriptors.PropertyDescriptor
import mutable.MutableProperty1
import mutable.MutablePropertySetter1

class MutableProperty1Impl<D, V> : Property1Impl<D, V>, MutableProperty1<D, V> {
    val _setter: LazyValue<PropertySetter2<D, V>>

    /**
     * Each constructor must assign _setter, because it is a val with no initializer.
     */
    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(container, descriptor) {
        _setter = LazyValue { PropertySetter2(this) }
    }

    constructor(container: DeclarationContainer, name: String, signature: String, receiver: Any?) : super(container, name, signature, receiver) {
        _setter = LazyValue { PropertySetter2(this) }
    }

    override val setter: MutablePropertySetter1<D, V>
        get() = _setter()
}
