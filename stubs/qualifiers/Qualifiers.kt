// Stands in for kotlin-reflect's JavaTypeQualifiers, NullabilityQualifierWithMigrationStatus and
// TypeAndDefaultQualifiers list item, reached only by metadata/types/DispatchFunction.kt.
package qualifiers

class QualifierInfo(val state: Any?, val enabled: Boolean)

class TypeQualifiers(val nullability: Any?, val mutability: Any?, val definitelyNotNull: Boolean, val isNullabilityQualifierForWarning: Boolean)

class TypeWithQualifiers(val type: Any?, val qualifiers: TypeQualifiers?)
