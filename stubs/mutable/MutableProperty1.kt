// Stands in for kotlin.reflect.KMutableProperty1 and its Setter as reflect/properties/*.kt uses them.
package mutable

interface MutableProperty1<D, V> {
    val setter: MutablePropertySetter1<D, V>
}

interface MutablePropertySetter1<D, V> {
    operator fun invoke(p1: D, p2: V)
}
