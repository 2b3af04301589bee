/*
 * Adds a setter to Property0Impl, held in a LazyValue that builds a PropertySetter1 for this
 * property.
 */
package reflect.properties

import descriptors.PropertyDescriptor

class MutableProperty0Impl<V>(
        container: DeclarationContainer,
        descriptor: PropertyDescriptor
) : Property0Impl<V>(container, descriptor) {
    val _setter: LazyValue<PropertySetter1<V>> = LazyValue { PropertySetter1(this) }
}
