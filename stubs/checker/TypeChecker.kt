// Stands in for kotlin-reflect's KotlinTypeChecker, implemented by app/overriding/check/OverridingChecker.kt.
package checker

import types.KotlinType

interface TypeChecker {
    fun areEqualTypes(type1: KotlinType, type2: KotlinType): Boolean
}
