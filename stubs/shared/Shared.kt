// Stands in for kotlin-reflect's annotation-context extension (LazyJavaResolverContext
// .copyWithNewDefaultTypeQualifiers), reached only by metadata/types/DispatchFunction.kt.
package shared

import annotations.AnnotationContext

object AnnotationResolver {
    /**
     * Returns the context unchanged; the real extension derives new default qualifiers from the
     * annotations.
     */
    fun extend(context: AnnotationContext, annotations: List<Any?>): AnnotationContext = context
}
