/*
 * Pairs a Kotlin type with its default qualifiers, which may be null.
 */
package type.qualifiers

import qualifiers.TypeQualifiers
import types.KotlinType

data class TypeAndDefaultQualifiers(val type: KotlinType, val defaultQualifiers: TypeQualifiers?)
