// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt: DescriptorFactory's enum values()/valueOf() functions.
package factories

object EnumFunctionFactory {
    /**
     * Both return null here, where DescriptorFactory builds the values() and valueOf() function
     * descriptors.
     */
    fun createValuesFunction(owner: Any?): Any? = null

    fun createValueOfFunction(owner: Any?): Any? = null
}
