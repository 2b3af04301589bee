// Stands in for kotlin's Function2 under the name metadata/types/DispatchFunction.kt implements.
package functions

interface TwoArgFunction : (Any?, Any?) -> Any?
