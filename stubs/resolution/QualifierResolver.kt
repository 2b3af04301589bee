// Stands in for kotlin-reflect's AnnotationTypeQualifierResolver and its annotation type, reached
// only by metadata/types/DispatchFunction.kt.
package resolution

import model.Qualifier

interface QualifierResolver {
    fun resolve(qualifier: Qualifier): Any?
}
