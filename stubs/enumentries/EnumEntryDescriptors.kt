// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt: the enum entry names of a deserialized class.
package enumentries

class EnumEntryDescriptors(val owner: Any?)
