// Stands in for kotlin's Function3 under the name reflect/properties/PropertySetter3.kt implements.
package functions

interface Callback4<in P1, in P2, in P3, out R> : (P1, P2, P3) -> R
