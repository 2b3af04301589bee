// Stands in for kotlin-reflect's Name, FqName and ClassId (app/ui/handlers/SwitchingLambda.kt, the visitor
// code in app/storage/AffirmationDao.kt, CircleDao.kt and app/sync/UserProfileSync.kt, and
// component/AppComponent's findClassData/loadClass); only the members that code calls.
package names

class Name

class FqName(val isRoot: Boolean) {
    /**
     * Always root here; kotlin-reflect returns the true parent.
     */
    fun parent(): FqName = FqName(true)
}

class ClassId(val relativeClassName: FqName, val shortClassName: Name)
