// Stands in for kotlin-reflect's class-source function of ProtoBasedClassDataFinder (class id to its
// source element), called by component/AppComponent's findClassData.
package hooks

import names.ClassId

interface ClassSource : (ClassId) -> Unit
