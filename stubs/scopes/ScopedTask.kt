// Stands in for kotlinx.coroutines' ScopeCoroutine, reached only by metadata/types/DispatchFunction.kt.
package scopes

interface ScopedTask
