// Stands in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor and
// AnnotationArrayArgumentVisitor, and the array visitor the annotation loader hands out, as the visitor
// code merged into app/storage/AffirmationDao.kt and CircleDao.kt implements and returns them. The
// members keep the names that code overrides: h visitEnd, i visitClassLiteral, j visit, k visitEnum,
// l visitAnnotation, m visitArray.
package annotations

import constants.ClassLiteralValue
import names.ClassId
import names.Name

interface AnnotationArgumentVisitor {
    fun h()

    fun i(caller: Name?, f: ClassLiteralValue?)

    fun j(caller: Name?, value: Any?)

    fun k(caller: Name?, expected: ClassId?, actual: Name?)

    fun l(arguments: ClassId?, classifier: Name?): AnnotationArgumentVisitor

    fun m(caller: Name?): AnnotationArrayArgumentVisitor
}

interface AnnotationArrayArgumentVisitor

class AnnotationArrayCollector(val visitor: Any?, val caller: Name?) : AnnotationArrayArgumentVisitor
