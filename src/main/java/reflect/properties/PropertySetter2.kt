/*
 * A setter that takes a receiver and a value; invoke forwards both through the property's _setter
 * holder.
 */
package reflect.properties

import mutable.MutablePropertySetter1

class PropertySetter2<D, V>(override val property: MutableProperty1Impl<D, V>) : PropertyAccessor(), MutablePropertySetter1<D, V> {
    override fun invoke(p1: D, p2: V) {
        property._setter().call(p1, p2)
    }
}
