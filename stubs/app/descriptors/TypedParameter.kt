// Stands in for kotlin-reflect's ValueParameterDescriptor (its type), see app/reflect/Lookup.kt.
package app.descriptors

interface TypedParameter {
    val type: Any?
}
