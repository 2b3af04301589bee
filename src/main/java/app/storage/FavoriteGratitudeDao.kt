/*
 * Writes one favourite per call inside its own transaction and reads back every stored
 * gratitudeId.
 */
package app.storage

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.daltania.gratitudeplus.database.AppDatabase_Impl
import com.daltania.gratitudeplus.models.FavoriteGratitude

/** Room DAO for the ids of feed gratitudes marked with a heart. */
class FavoriteGratitudeDao(private val database: AppDatabase_Impl) {
    private val insertAdapter = InsertionAdapter(database, 2)

    fun insert(favorite: FavoriteGratitude) {
        // Throws IllegalStateException if called inside a suspending Room transaction, which a
        // blocking call must not join.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(favorite)
            // The transaction is marked successful only after the insert returns. If the insert
            // throws, endTransaction in finally rolls it back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun getFavoriteIds(): ArrayList<String> {
        // The query has no placeholders, hence 0 arguments, and reads every row.
        val statement = RoomSQLiteQuery.acquire("SELECT gratitudeId FROM FavoriteGratitude", 0)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // Sized to the row count. An empty table gives an empty list, never null.
            val result = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0))
            }
            return result
        } finally {
            // Closing the cursor and returning the pooled statement happen in finally, so both run
            // even when a read throws.
            cursor.close()
            statement.release()
        }
    }
}
