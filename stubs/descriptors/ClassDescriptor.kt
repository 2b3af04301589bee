// Stands in for kotlin-reflect's ClassDescriptor, as the visitor code merged into
// app/storage/AffirmationDao.kt and CircleDao.kt and app/sync/UserProfileSync.kt's visitor hold it;
// only the members that code calls.
package descriptors

class ClassDescriptor {
    /**
     * Always null, where kotlin-reflect gives the class's default type.
     */
    val defaultType: Any? get() = null
}
