/*
 * Does database work for the presenter on the caller's thread. It is run through
 * Observable.fromCallable on the io scheduler. Kinds 0 and 3 read affirmations from the database
 * cached on the presenter, and kinds 1 and 2 delete or insert the selected affirmation. Any other
 * kind opens the database, caches it and then reads, so it must run before 0 or 3 can return rows.
 * A null result makes RxJava's fromCallable signal an error.
 */
package affirmations

import app.storage.AppDatabaseProvider
import timber.log.Timber
import java.util.concurrent.Callable

class DatabaseCallable(private val owner: AffirmationsPresenter,
                       private val kind: Int) :
    Callable<Any> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
                return if (owner.database != null) owner.database?.affirmationDao()
                    ?.getAffirmations() else null
            }
            // Returns Unit whatever the delete reports, so the stream still emits; the result is
            // only logged.
            1 -> {
                val database = AppDatabaseProvider.getDatabase(owner.fragment.context)
                val result =
                    database?.affirmationDao()?.deleteAffirmation(owner.selectedAffirmation)
                Timber.d("result: %d",result)
                return Unit
            }
            2 -> {
                val database = AppDatabaseProvider.getDatabase(owner.fragment.context)
                val dao = database?.affirmationDao()
                return if (dao != null) {
                    dao.insertAffirmation(
                        owner.selectedAffirmation
                    )
                    Unit
                } else null
            }
            3 -> {

                return if (owner.database != null) owner.database?.affirmationDao()
                    ?.getAffirmations() else null
            }
            else -> {
                // Caching on the presenter lets later kind 0 and 3 calls reuse this database.
                owner.database = AppDatabaseProvider.getDatabase(owner.fragment.context)
                owner.database?.affirmationDao()
                return if (owner.database != null) owner.database?.affirmationDao()
                    ?.getAffirmations() else null
            }
        }
    }
}
