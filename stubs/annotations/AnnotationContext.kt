// Stands in for kotlin-reflect's LazyJavaResolverContext / JavaTypeQualifiersByElementType
// (metadata/types/DispatchFunction.kt) and the binary-class annotation loader and member signature
// (component/AppComponent's createCache/flushCache); only the members that code calls.
package annotations

import app.storage.CircleDao
import names.ClassId

class AnnotationContext {
    /**
     * Always null here; kotlin-reflect's context can compute default qualifiers from annotations.
     */
    fun defaultScope(): DefaultScope? = null
}

class DefaultScope(val qualifiersByTarget: Map<Any?, Any?>)

class AnnotationLoader {
    /** The module and the not-found-classes table the loader looks annotation classes up in. */
    var module: Any? = null
    var notFoundClasses: Any? = null

    companion object {
        @JvmStatic
        fun loadAnnotation(loader: AnnotationLoader, classId: ClassId, source: descriptors.SourceElement, result: MutableList<Any?>): CircleDao =
            CircleDao(AnnotationLoader(), descriptors.ClassDescriptor(), result, descriptors.SourceElement.NO_SOURCE)
    }
}

class MemberKey(val signature: String)
