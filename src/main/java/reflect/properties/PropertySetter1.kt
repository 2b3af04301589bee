/*
 * A function-typed setter that takes one value and forwards it through the property's _setter
 * holder.
 */
package reflect.properties

class PropertySetter1<V>(override val property: MutableProperty0Impl<V>) : PropertyAccessor(), (V) -> Unit {
    override fun invoke(p1: V) {
        property._setter().call(p1)
    }
}
