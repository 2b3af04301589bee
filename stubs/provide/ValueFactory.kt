// Stands in for Dagger's Factory (Provider.get), implemented by component/AppComponent's get().
package provide

interface ValueFactory {
    fun get(): Any
}
