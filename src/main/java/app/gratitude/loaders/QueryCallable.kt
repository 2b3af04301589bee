/*
 * Runs one Room read or write, chosen by kind, when called, and returns the result as Any for a
 * reactive caller to cast back. Kind 0 and the fallback branch also write into the presenter they
 * receive. The call therefore has side effects beyond its return value.
 */
package app.gratitude.loaders

import app.gratitude.presenters.CreateGratitudePresenter
import app.storage.AppDatabaseProvider
import com.daltania.gratitudeplus.database.AppDatabase
import java.util.concurrent.Callable

/**
 * A Room read or write run off the main thread; kind picks it. 0: the community screen's database
 * and the favourite gratitude ids, 1: the stored circles (target is the database), 3: the stored
 * affirmations, 4: the chosen circles saved as the ones shared with.
 */
class QueryCallable(private val target: Any?, private val kind: Int) : Callable<Any> {

    override fun call(): Any {
        return when (kind) {
            0 -> {
                val presenter = target as CommunityNotePresenter
                // The database is stored on the presenter before the read, so the presenter's
                // later calls can use it. The !! throws if the provider returns null.
                presenter.database = AppDatabaseProvider.getDatabase(presenter.view.getContext())!!
                // The ids go into presenter.notes as a new ArrayList built from them, and the
                // original list is returned.
                presenter.database.favoriteGratitudeDao().getFavoriteIds().also { presenter.notes = ArrayList<Any>(it) }
            }
            1 -> (target as AppDatabase).circleDao().getCircles()
            3 -> database(target).affirmationDao().getAffirmations()
            else -> {
                val presenter = target as CreateGratitudePresenter
                val circleDao = database(presenter).circleDao()
                // The reset runs before the per-circle updates. Each selected circle's own values
                // are therefore the last ones written.
                circleDao.resetSharing()
                presenter.selectedCircles.forEach { circleDao.updateCircle(it) }
                // The presenter's own list is returned, the same reference it holds.
                presenter.selectedCircles
            }
        }
    }
}

/** The database of the screen a presenter belongs to. */
internal fun database(presenter: Any?): AppDatabase =
    AppDatabaseProvider.getDatabase((presenter as FragmentBase).view.getContext())!!
