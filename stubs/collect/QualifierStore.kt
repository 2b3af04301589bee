// Stands in for kotlin-reflect's annotation and constant store (member annotations map and its loader),
// as component/AppComponent's createCache/flushCache read it.
package collect

class QualifierStore(val entries: Any?, val loader: Any?)
