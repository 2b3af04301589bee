// Stands in for Dagger's Lazy as component/AppComponent's get() reads it.
package supply

interface LazyValue<T> {
    fun get(): T
}
