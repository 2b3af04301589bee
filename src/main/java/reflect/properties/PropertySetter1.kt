package reflect.properties

import functions.Callback2

class PropertySetter1<V>(override val property: MutableProperty0Impl<V>) : PropertyAccessor(), Callback2<V, Unit> {
    override fun invoke(p1: V) {
        // Forwards the new value to call on the property's setter.
        property._setter().call(p1)
    }
}
