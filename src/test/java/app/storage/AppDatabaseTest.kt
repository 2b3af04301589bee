/*
 * Robolectric tests of the app's Room database. Each test runs its DAO calls on one worker thread
 * and checks ordering, paging, update and delete counts, sharing reset, duplicate favourites and
 * clearAllTables. JUnit makes a new instance per test, so each test gets its own database and
 * executor, and tearDown closes them.
 */
package app.storage

import com.daltania.gratitudeplus.database.AppDatabase
import com.daltania.gratitudeplus.models.Affirmation
import com.daltania.gratitudeplus.models.Circle
import com.daltania.gratitudeplus.models.FavoriteGratitude
import com.daltania.gratitudeplus.models.Gratitude
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val io = Executors.newSingleThreadExecutor()
    /**
     * The !! fails at construction if the provider returns null.
     */
    private val db = AppDatabaseProvider[RuntimeEnvironment.getApplication()]!!

    // Room refuses the main thread, so every call runs on a worker, as the app's io scheduler does.
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    @After
    fun tearDown() {
        db.close()
        // Cleared so no later code reaches this closed database through the static field.
        AppDatabase.instance = null
        io.shutdown()
    }

    @Test
    fun journalPagesNewestFirstAndKeepsEntries() = onIo {
        val dao = db.gratitudeDao()
        // The rows go in out of order, 100, then 300, then 200, so the newest-first order in the
        // result comes from the DAO.
        for (t in listOf(100.0, 300.0, 200.0)) {
            dao.insert(Gratitude(entries = listOf("sun at $t", "tea"), prompt = "Today", timestamp = t, location = "Spain"))
        }
        val all = dao.loadAllGratitudesCached("u1")
        assertEquals(listOf(300.0, 200.0, 100.0), all.map { it.timestamp })
        assertEquals(listOf("sun at 300.0", "tea"), all[0].entries)
        // With two rows per page, offset 0 gives 300 and 200, and offset 2 gives the last row,
        // 100.
        assertEquals(listOf(300.0, 200.0), dao.loadGratitudes("u1", 2, 0).map { it.timestamp })
        assertEquals(listOf(100.0), dao.loadGratitudes("u1", 2, 2).map { it.timestamp })

        // all[1] is the 200 row. It stays second by timestamp after the update, so index 1 of the
        // reload shows its new entries. Both this count and the delete count must be exactly one
        // row.
        assertEquals(1, dao.update(all[1].copy(entries = listOf("rain"))))
        assertEquals(listOf("rain"), dao.loadAllGratitudesCached("u1")[1].entries)
        assertEquals(1, dao.deleteGratitude(all[0]))
        assertEquals(listOf(200.0, 100.0), dao.loadAllGratitudesCached("u1").map { it.timestamp })
    }

    @Test
    fun affirmationsAndCirclesUpdateDeleteAndResetSharing() = onIo {
        val affirmations = db.affirmationDao()
        affirmations.insertAffirmation(Affirmation(title = "I am calm"))
        affirmations.insertAffirmation(Affirmation(title = "I am kind"))
        val stored = affirmations.getAffirmations()
        assertEquals(listOf("I am calm", "I am kind"), stored.map { it.title })
        stored[0].scheduledWorkId = "work-1"
        assertEquals(1, affirmations.updateAffirmation(stored[0]))
        assertEquals(1, affirmations.deleteAffirmation(stored[1]))
        // single() also fails unless exactly one affirmation is left after the delete.
        val left = affirmations.getAffirmations().single()
        assertEquals("I am calm" to "work-1", left.title to left.scheduledWorkId)

        val circles = db.circleDao()
        circles.insertCircle(Circle(id = "c1", circleName = "Family", circleCode = "ABC123", timestamp = 5.0, sharingEnabled = true))
        circles.insertCircle(Circle(id = "c2", circleName = "Friends", sharingEnabled = true))
        val first = circles.getCircles()[0]
        assertEquals(1, circles.updateCircle(first.copy(circleName = "Home")))
        // After resetSharing, the whole row at index 0 is compared, so its code and timestamp must
        // survive while sharingEnabled turns false.
        circles.resetSharing()
        val after = circles.getCircles()
        assertEquals(listOf("Home", "Friends"), after.map { it.circleName })
        assertEquals(first.copy(circleName = "Home", sharingEnabled = false), after[0])
        assertTrue(after.none { it.sharingEnabled })
    }

    @Test
    fun clearingDataEmptiesEveryTable() = onIo {
        db.gratitudeDao().insert(Gratitude(entries = listOf("a"), timestamp = 1.0))
        db.affirmationDao().insertAffirmation(Affirmation(title = "x"))
        db.favoriteGratitudeDao().insert(FavoriteGratitude("g1"))
        // The same id goes in twice, and the list check demands a single g1, so the second insert
        // adds no row.
        db.favoriteGratitudeDao().insert(FavoriteGratitude("g1"))
        assertEquals(listOf("g1"), db.favoriteGratitudeDao().getFavoriteIds())

        db.clearAllTables()
        assertTrue(db.gratitudeDao().loadAllGratitudesCached(null).isEmpty())
        assertTrue(db.affirmationDao().getAffirmations().isEmpty())
        assertTrue(db.favoriteGratitudeDao().getFavoriteIds().isEmpty())
    }
}
