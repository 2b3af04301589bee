/*
 * Writes one Gratitude into the Gratitude table through Room's EntityInsertionAdapter. createQuery
 * supplies the SQL, and bind fills its six placeholders from the object's fields.
 */
package app.storage

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.daltania.gratitudeplus.database.AppDatabase_Impl
import com.daltania.gratitudeplus.models.Gratitude
import com.google.gson.Gson

class GratitudeInsertionAdapter(@JvmField val gratitudeDao: GratitudeDao, impl: AppDatabase_Impl) : EntityInsertionAdapter<Gratitude>(impl) {

    public override fun createQuery(): String {
        // Because the statement is INSERT OR REPLACE, a row whose key clashes is replaced instead
        // of making the insert fail.
        return "INSERT OR REPLACE INTO `Gratitude` (`roomId`,`entries`,`prompt`,`timestamp`,`location`,`name`) VALUES (?,?,?,?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, value: Gratitude) {
        // Placeholders are numbered from 1 in column order. Each nullable field binds NULL when
        // absent, while timestamp is bound directly.
        if (value.roomId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, value.roomId!!.toLong())
        }
        val converters = gratitudeDao.converters
        val entries = value.entries
        // entries is turned into a string by Gson().toJson and is always bound, never NULL.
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
            statement.bindNull( 6)
        } else {
            statement.bindString(6, value.name)
        }
    }
}
