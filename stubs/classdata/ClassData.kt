// Stands in for kotlin-reflect's ClassDataFinder and ClassData, implemented and built by
// component/AppComponent's findClassData.
package classdata

import names.ClassId

interface ClassDataSource {
    fun findClassData(classId: ClassId): ClassInfo?
}

class ClassInfo(val nameResolver: Any?, val classProto: Any?, val metadataVersion: Any?, val sourceElement: Any?)
