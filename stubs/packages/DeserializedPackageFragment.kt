// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt: DeserializedPackageFragment and its ProtoBasedClassDataFinder.
package packages

class DeserializedPackageFragment(val classDataFinder: ClassDataFinder)

class ClassDataFinder(val classIdToProto: Map<*, *>)
