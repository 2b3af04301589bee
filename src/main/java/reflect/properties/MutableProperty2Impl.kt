/*
 * Adds a setter to Property2Impl: a PropertySetter3 for this property, held in a LazyValue.
 */
package reflect.properties

import descriptors.PropertyDescriptor

class MutableProperty2Impl<D, E, V>(
        container: DeclarationContainer,
        descriptor: PropertyDescriptor
) : Property2Impl<D, E, V>(container, descriptor) {
    val _setter: LazyValue<PropertySetter3<D, E, V>> = LazyValue { PropertySetter3(this) }
}
