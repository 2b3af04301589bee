// Stands in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor, implemented by
// app/sync/UserProfileSync.kt's (CircleDao, name) form (a library part).
package app.visit

import app.names.QualifiedName
import app.names.SimpleName
import app.types.ArgumentRecord

interface ValueListVisitor {
    fun addPair(entryClass: QualifiedName, entryName: SimpleName)
    fun addValue(value: Any?)
    fun attachParameter()
    fun addRecord(argument: ArgumentRecord)
}
