/*
 * Runs the presenter's local database work on the calling thread: kind 0 returns the stored
 * affirmations, and any other kind inserts owner.affirmation and returns Unit.
 */
package affirmations

import app.storage.AppDatabaseProvider
import java.util.concurrent.Callable

class AffirmationDbTask(val owner: CreateAffirmationPresenter, val kind: Int): Callable<Any?> {
    override fun call(): Any? {
        when(kind){
            0 -> {
                return AppDatabaseProvider.getDatabase(owner.mFragment.context)?.affirmationDao()?.getAffirmations()
            }
            else -> {
                val dao = AppDatabaseProvider.getDatabase(owner.mFragment.context)?.affirmationDao()
                if(dao != null) {
                    dao.insertAffirmation(owner.affirmation)
                    return Unit
                }
            }
        }
        // Reached when the database or DAO is missing; inside Single.fromCallable a null result
        // turns into a NullPointerException error.
        return null
    }

}
