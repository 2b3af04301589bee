// Stands in for kotlin-reflect's AnnotationQualifierApplicabilityType, reached only by
// metadata/types/DispatchFunction.kt.
package targets

/**
 * Only TYPE_USE here; the real enum has more entries.
 */
enum class QualifierTarget { TYPE_USE }
