// Stands in for kotlin-reflect's annotation-argument constant values (ConstantValue, AnnotationValue,
// EnumValue, ErrorValue, KClassValue and its NormalClass value, ClassLiteralValue) and
// ConstantValueFactory.createConstantValue, as the visitor code merged into
// app/storage/AffirmationDao.kt and CircleDao.kt builds them; only the members that code calls.
package constants

import descriptors.AnnotationDescriptor
import names.ClassId
import names.Name

open class ConstantValue

class AnnotationValue(val value: AnnotationDescriptor) : ConstantValue()

class EnumValue(val classId: ClassId?, val name: Name?) : ConstantValue()

class ErrorValue(val message: String) : ConstantValue()

class ClassLiteralValue

class NormalClassValue(val value: ClassLiteralValue?)

class KClassValue(val value: NormalClassValue) : ConstantValue()

object ConstantValueFactory {
    /**
     * Always null here, whereas kotlin-reflect wraps primitives, strings and arrays in
     * ConstantValue subclasses.
     */
    @JvmStatic
    fun createConstantValue(value: Any?): ConstantValue? = null
}
