// Stands in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor and
// AnnotationArrayArgumentVisitor, and the array visitor the annotation loader hands out, as the visitor
// code merged into app/storage/AffirmationDao.kt and CircleDao.kt and app/sync/UserProfileSync.kt's
// (CircleDao, name) form implement and return them.
package annotations

import app.types.ArgumentRecord
import constants.ClassLiteralValue
import names.ClassId
import names.Name

interface AnnotationArgumentVisitor {
    fun visitEnd()

    fun visitClassLiteral(caller: Name?, f: ClassLiteralValue?)

    fun visit(caller: Name?, value: Any?)

    fun visitEnum(caller: Name?, expected: ClassId?, actual: Name?)

    fun visitAnnotation(arguments: ClassId?, classifier: Name?): AnnotationArgumentVisitor

    fun visitArray(caller: Name?): AnnotationArrayArgumentVisitor
}

/** addPair visitEnum, addValue visit, attachParameter visitEnd, addRecord visitAnnotation's result. */
interface AnnotationArrayArgumentVisitor {
    fun addPair(entryClass: ClassId, entryName: Name)
    fun addValue(value: Any?)
    fun attachParameter()
    fun addRecord(argument: ArgumentRecord)
}

/**
 * Every call is dropped; kotlin-reflect's array visitor collects the elements and stores the array
 * argument at the end.
 */
class AnnotationArrayCollector(val visitor: Any?, val caller: Name?) : AnnotationArrayArgumentVisitor {
    override fun addPair(entryClass: ClassId, entryName: Name) {}
    override fun addValue(value: Any?) {}
    override fun attachParameter() {}
    override fun addRecord(argument: ArgumentRecord) {}
}
