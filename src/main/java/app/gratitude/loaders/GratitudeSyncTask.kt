/*
 * Copies the first dataSize children of a database snapshot into the caller's map and into the
 * local gratitude table. After that it stores the last child's timestamp in preferences, all
 * within one call of the Callable.
 */
package app.gratitude.loaders

import app.storage.AppDatabaseProvider
import com.google.firebase.database.DataSnapshot
import com.daltania.gratitudeplus.models.Gratitude
import java.util.HashMap
import java.util.concurrent.Callable

class GratitudeSyncTask(
    private val gratitudeLoadingActions: LoginPresenter,
    private val dataSize: Int,
    private val dataSnapshot: DataSnapshot,
    private val gratitudesCopy: HashMap<String, Gratitude>
) :
    Callable<Unit> {

    override fun call() {
        // When the database is null, entries still go into gratitudesCopy but nothing is inserted.
        val database = AppDatabaseProvider.getDatabase(gratitudeLoadingActions.fragment.context)

        val gratitudeDao = database?.gratitudeDao()

        for (index in 0 until dataSize) {
            // dataSize must not exceed the number of children, or elementAt throws. A dataSize of
            // zero does nothing.
            val dataItem = dataSnapshot.children.elementAt(index)

            val gratitudeModel = dataItem.getValue(Gratitude::class.java)

            if (gratitudeModel != null) {
                val key = dataItem.key!!
                // The map holds the same instance that gets its id next and is then inserted, so
                // the id also shows in gratitudesCopy.
                gratitudesCopy[key] = gratitudeModel
            }

            gratitudeModel?.id = dataItem.key!!

            if (gratitudeModel != null && gratitudeDao != null) {
                gratitudeDao.insert(gratitudeModel)
            }

            // Keep last gratitude date locally
            if (index == dataSize - 1) {
                val timeStampMap = dataItem.value!! as HashMap<*, *>

                val timeStamp =
                    (timeStampMap["timestamp"] as Number?)?.toDouble() ?: 0.0

                // The stored entry's timestamp is already in seconds (1700000000.5 keeps
                // 1700000000); a whole one is read back as a Long. A missing one stores 0.
                val timeStampInSeconds = timeStamp.toLong()

                val editor = gratitudeLoadingActions.preferences.prefs.edit()
                editor.putLong("LAST_GRATITUDE_TIMESTAMP", timeStampInSeconds)
                editor.apply()
            }
        }
    }
}
