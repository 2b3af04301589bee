// Stands in for kotlin-reflect's AnnotationDescriptor, AnnotationDescriptorImpl, SourceElement,
// ClassifierDescriptor and findNonGenericClassAcrossDependencies, as the visitor code merged into
// app/storage/AffirmationDao.kt and CircleDao.kt and app/storage/JoinCircleListener.kt's
// (classifier, arguments, outer type) constructor use them, with metadata/types/DispatchFunction.kt's
// qualifier lookup (AnnotationDescriptor) and component/AppComponent's createCache (SourceElement); only
// the members that code calls.
package descriptors

open class AnnotationDescriptor

class AnnotationDescriptorImpl(val type: Any?, val arguments: Map<Any?, Any?>, val source: SourceElement) :
    AnnotationDescriptor()

class SourceElement {
    companion object {
        @JvmField
        val NO_SOURCE = SourceElement()
    }
}

class ClassifierDescriptor

object ClassFinder {
    /**
     * Ignores every argument and returns a new ClassDescriptor, where kotlin-reflect resolves
     * classId in the module.
     */
    @JvmStatic
    fun findNonGenericClassAcrossDependencies(module: Any?, classId: names.ClassId?, notFoundClasses: Any?): ClassDescriptor =
        ClassDescriptor()
}
