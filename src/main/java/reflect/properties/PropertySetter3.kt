/*
 * A setter that takes two receivers and a value and forwards them through the property's _setter
 * holder.
 */
package reflect.properties


class PropertySetter3<D, E, V>(override val property: MutableProperty2Impl<D, E, V>) : PropertyAccessor(), (D, E, V) -> Unit {
    override fun invoke(p1: D, p2: E, p3: V) {
        property._setter().call(p1, p2, p3)
    }
}
