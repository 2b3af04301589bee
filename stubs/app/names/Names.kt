// kotlin-reflect's Name and ClassId under the names app/sync/UserProfileSync.kt's visitor uses: the same
// stand-ins the visitor code in app/storage/CircleDao.kt takes (E3.e, E3.a_2).
package app.names

typealias SimpleName = E3.e

typealias QualifiedName = E3.a_2
