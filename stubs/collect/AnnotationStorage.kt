// Stands in for kotlin-reflect's annotation storage (the member-annotations map and the loader that
// fills it), as component/AppComponent's createCache/flushCache read it.
package collect

class AnnotationStorage(val entries: Any?, val loader: Any?)
