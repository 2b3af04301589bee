// Stands in for kotlin-reflect's AnnotationTypeQualifierResolver and its annotation type, reached
// only by metadata/types/DispatchFunction.kt.
package resolution

import descriptors.AnnotationDescriptor

interface QualifierResolver {
    fun resolve(qualifier: AnnotationDescriptor): Any?
}
