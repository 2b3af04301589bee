// Stands in for kotlinx.coroutines' SafeCollector (its collect context), reached only by
// metadata/types/DispatchFunction.kt.
package flows

class ContextMap(val context: Map<Any?, Any?>)
