// kotlin-reflect's JavaTypeQualifiers as type/qualifiers/TypeAndDefaultQualifiers.kt names it.
package type.qualifiers

typealias TypeQualifiers = qualifiers.TypeQualifiers
