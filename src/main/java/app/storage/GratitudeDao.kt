/*
 * Reads and writes the Gratitude table. Insert, update and delete each run in their own
 * transaction. Update and delete return the number of rows changed. Both loaders build a query and
 * pass it to readGratitudes, which maps each cursor row to a Gratitude in descending timestamp
 * order.
 */
package app.storage

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.daltania.gratitudeplus.database.AppDatabase_Impl
import com.daltania.gratitudeplus.models.Gratitude
import com.daltania.gratitudeplus.models.converters.GratitudeConverter

/**
 * Room DAO for the Gratitude table, newest entry first. The table has no user column: it holds
 * only the signed-in user's own entries (clearing the data empties it), so the userId the
 * journal passes narrows nothing.
 */
class GratitudeDao(private val database: AppDatabase_Impl) {
    /**
     * Converts the stored entries text back into a Gratitude's entries when rows are read.
     */
    val converters = GratitudeConverter
    /**
     * The insert and update adapters receive this DAO as well as the database.
     */
    private val insertAdapter = GratitudeInsertionAdapter(this, database)
    private val updateAdapter = GratitudeUpdateAdapter(this, database)
    private val deleteAdapter = UpdateDeletionAdapter(database, 3)

    fun insert(gratitude: Gratitude) {
        // Each write checks it is not inside a suspending transaction, begins its own transaction,
        // and commits only after the adapter returns. If the adapter throws, endTransaction in
        // finally rolls the write back.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(gratitude)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Rewrites the row with the gratitude's roomId and returns the count of rows changed. */
    fun update(gratitude: Gratitude): Int {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The count of rows changed; 0 means no stored row matched the given gratitude.
            val count = updateAdapter.handle(gratitude)
            database.setTransactionSuccessful()
            return count
        } finally {
            database.endTransaction()
        }
    }

    fun deleteGratitude(gratitude: Gratitude): Int {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // 0 means nothing was deleted.
            val count = deleteAdapter.handle(gratitude)
            database.setTransactionSuccessful()
            return count
        } finally {
            database.endTransaction()
        }
    }

    /** One page: limit rows after skipping offset, newest first. */
    fun loadGratitudes(userId: String?, limit: Int, offset: Int): ArrayList<Gratitude> {
        // Two placeholders, matching the argument count of 2 given to the pooled statement. For
        // example, limit 20 with offset 40 returns rows 41 to 60 in newest-first order, the third
        // page of 20.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Gratitude ORDER BY timestamp DESC LIMIT ? OFFSET ?", 2)
        // Room binds arguments from index 1, in the order of the question marks: LIMIT, then
        // OFFSET.
        statement.bindLong(1, limit.toLong())
        statement.bindLong(2, offset.toLong())
        return readGratitudes(statement)
    }

    fun loadAllGratitudesCached(userId: String?): ArrayList<Gratitude> {
        // The same ordering without LIMIT, so every row is read in one list.
        return readGratitudes(RoomSQLiteQuery.acquire("SELECT * FROM Gratitude ORDER BY timestamp DESC", 0))
    }

    private fun readGratitudes(statement: RoomSQLiteQuery): ArrayList<Gratitude> {
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing from the result.
            val indexOfRoomId = getColumnIndexOrThrow(cursor, "roomId")
            val indexOfEntries = getColumnIndexOrThrow(cursor, "entries")
            val indexOfPrompt = getColumnIndexOrThrow(cursor, "prompt")
            val indexOfTimestamp = getColumnIndexOrThrow(cursor, "timestamp")
            val indexOfLocation = getColumnIndexOrThrow(cursor, "location")
            val indexOfName = getColumnIndexOrThrow(cursor, "name")
            // Sized to the row count; no rows give an empty list.
            val result = ArrayList<Gratitude>(cursor.count)
            while (cursor.moveToNext()) {
                // roomId and prompt are checked with isNull first so a NULL becomes null rather
                // than a default value. The entries text goes through the converter.
                result.add(Gratitude(
                    if (cursor.isNull(indexOfRoomId)) null else cursor.getInt(indexOfRoomId),
                    converters.toEntries(cursor.getString(indexOfEntries)),
                    if (cursor.isNull(indexOfPrompt)) null else cursor.getString(indexOfPrompt),
                    cursor.getDouble(indexOfTimestamp),
                    cursor.getString(indexOfLocation),
                    cursor.getString(indexOfName)))
            }
            return result
        } finally {
            // The cursor is closed and the statement returned to the pool even if mapping a row
            // throws.
            cursor.close()
            statement.release()
        }
    }
}
