// Stands in for datatransport's BackendRegistry as component/AppComponent's get() takes it.
package backend

interface Backends
