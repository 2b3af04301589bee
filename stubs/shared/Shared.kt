// Stands in for kotlin-reflect's annotation-context extension (LazyJavaResolverContext
// .copyWithNewDefaultTypeQualifiers) and kotlinx.coroutines' CoroutineContext.Element, reached only by
// metadata/types/DispatchFunction.kt.
package shared

import annotations.AnnotationContext

object AnnotationResolver {
    fun extend(context: AnnotationContext, annotations: List<Any?>): AnnotationContext = context
}

interface CoroutineElement {
    val key: Any?
}
