// kotlin-reflect's ClassDescriptor as app/sync/UserProfileSync.kt's visitor names it: the stand-in
// app/storage/CircleDao.kt's visitor form holds (j3.e).
package app.model

typealias ClassHandle = j3.e
