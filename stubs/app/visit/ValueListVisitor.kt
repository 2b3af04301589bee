// Stands in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor, implemented by
// app/sync/UserProfileSync.kt's (CircleDao, name) form (a library part).
package app.visit

import names.ClassId
import names.Name
import app.types.ArgumentRecord

interface ValueListVisitor {
    fun addPair(entryClass: ClassId, entryName: Name)
    fun addValue(value: Any?)
    fun attachParameter()
    fun addRecord(argument: ArgumentRecord)
}
