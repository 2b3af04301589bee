/*
 * Builds the UPDATE that Room's EntityDeletionOrUpdateAdapter runs for one Gratitude. It binds all
 * six columns plus the roomId used to find the row.
 */
package app.storage

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.daltania.gratitudeplus.database.AppDatabase_Impl
import com.daltania.gratitudeplus.models.Gratitude
import com.google.gson.Gson

class GratitudeUpdateAdapter(@JvmField val gratitudeDao: GratitudeDao, database: AppDatabase_Impl) : EntityDeletionOrUpdateAdapter<Gratitude>(database) {

    public override fun createQuery(): String {
        // Because the statement is UPDATE OR ABORT, a constraint clash stops it and undoes its
        // changes.
        return "UPDATE OR ABORT `Gratitude` SET `roomId` = ?,`entries` = ?,`prompt` = ?,`timestamp` = ?,`location` = ?,`name` = ? WHERE `roomId` = ?"
    }

    public override fun bind(statement: SupportSQLiteStatement, value: Gratitude) {
        if (value.roomId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, value.roomId!!.toLong())
        }
        val converters = gratitudeDao.converters
        val entries = value.entries
        // entries is stored as Gson JSON text, in the same form the insertion adapter writes.
        val json = Gson().toJson(entries)
        statement.bindString(2, json)
        if (value.prompt == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, value.prompt)
        }

        statement.bindDouble(4, value.timestamp)

        if (value.location == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, value.location)
        }
        if (value.name == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, value.name)
        }
        // Placeholder 7 is the WHERE key and repeats roomId. If roomId is null, the clause becomes
        // roomId = NULL, which matches no row, so the update count is 0.
        if (value.roomId == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, value.roomId!!.toLong())
        }
    }
}
