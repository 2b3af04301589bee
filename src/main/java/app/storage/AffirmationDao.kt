/*
 * Works in one of two roles, chosen by the constructor. Built with AppDatabase_Impl, it is a Room
 * data-access object for Affirmation rows. getAffirmations maps every row through a cursor, and
 * insert, update and delete each run one adapter inside their own transaction. Built with two
 * CircleDao instances, it is an annotation argument visitor that sends each argument call to a
 * nested CircleDao and, at visitEnd, adds the finished inner annotation to the parent's map. Both
 * roles share the same five fields, so the DAO methods need the first constructor and the visitor
 * methods need the second.
 */
package app.storage

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import annotations.AnnotationArgumentVisitor
import annotations.AnnotationArrayArgumentVisitor
import annotations.AnnotationArrayCollector
import com.daltania.gratitudeplus.database.AppDatabase_Impl
import com.daltania.gratitudeplus.models.Affirmation
import constants.AnnotationValue
import constants.ClassLiteralValue
import descriptors.AnnotationDescriptor
import names.ClassId
import names.Name

@Suppress("UNCHECKED_CAST")
class AffirmationDao : AnnotationArgumentVisitor {
    /**
     * The fields are typed Any? because the two constructors store different things in them. In
     * visitor form, database and deleteAdapter hold the nested CircleDao, insertAdapter holds the
     * parent CircleDao, updateAdapter holds the argument name and adapterFactory holds the shared
     * list.
     */
    @JvmField val database: Any?
    @JvmField val insertAdapter: Any?
    @JvmField val deleteAdapter: Any?
    @JvmField val updateAdapter: Any?
    @JvmField val adapterFactory: Any?

    constructor(database: AppDatabase_Impl) {
        this.database = database
        insertAdapter = InsertionAdapter(database, 0)
        // deleteAdapter and updateAdapter are the same adapter class, built with different second
        // arguments. updateAffirmation and deleteAffirmation both run them through handle.
        deleteAdapter = UpdateDeletionAdapter(database, 0)
        updateAdapter = UpdateDeletionAdapter(database, 1)
        adapterFactory = ClearStatement(database, 0)
    }

    // Visitor form: forwards to the nested visitor and stores the collected annotation in the parent's map on end
    constructor(insertAdapter: CircleDao, deleteAdapter: CircleDao, updateAdapter: Name?, adapterFactory: ArrayList<Any?>) {
        this.insertAdapter = insertAdapter
        this.deleteAdapter = deleteAdapter
        this.updateAdapter = updateAdapter
        this.adapterFactory = adapterFactory
        // database points to the same nested CircleDao as deleteAdapter, so every visit call feeds the
        // visitor that visitEnd() later ends.
        database = deleteAdapter
    }

    /**
     * The nested visitor must end first, because its visitEnd() adds its result to the shared list before
     * firstOrNull reads that list.
     */
    override fun visitEnd() {
        (deleteAdapter as CircleDao).visitEnd()
        // In this form insertAdapter is the parent CircleDao, so this is the parent's argument
        // map, keyed by Name.
        val values = (insertAdapter as CircleDao).values as HashMap<Any?, Any?>
        // CircleDao.visitAnnotation creates this list empty, and only the nested visitor's
        // visitEnd adds to it.
        val annotation = (adapterFactory as ArrayList<Any?>).firstOrNull() as AnnotationDescriptor
        // The whole inner annotation becomes a single argument value of the parent. If a name
        // repeats, the later value replaces the earlier one.
        values[updateAdapter as Name?] = AnnotationValue(annotation)
    }

    override fun visitClassLiteral(caller : Name?, f : ClassLiteralValue?) {
        (database as CircleDao).visitClassLiteral(caller, f)
    }

    /**
     * Plain values go into the nested visitor's map, not the parent's, because they belong to the
     * inner annotation.
     */
    override fun visit(caller : Name?, value : Any?) {
        (database as CircleDao).visit(caller, value)
    }

    override fun visitEnum(caller : Name?, expected : ClassId?, actual : Name?) {
        (database as CircleDao).visitEnum(caller, expected, actual)
    }

    override fun visitAnnotation(arguments : ClassId?, classifier : Name?) : AnnotationArgumentVisitor {
        // A deeper annotation is handled by the nested CircleDao, which wraps it in another
        // AffirmationDao. Each level therefore reports to the map of the level above it.
        return (database as CircleDao).visitAnnotation(arguments, classifier)
    }

    override fun visitArray(caller : Name?) : AnnotationArrayArgumentVisitor {
        // The array collector is bound to the nested CircleDao, not to this wrapper.
        return AnnotationArrayCollector(this.database as CircleDao, caller)
    }

    fun getAffirmations(): ArrayList<Affirmation> {
        // The query has no bind arguments. The statement comes from Room's pool and is released in
        // the finally block.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Affirmation", 0)
        val database = this.database as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, and the finally block still closes the cursor.
            val indexOfId = getColumnIndexOrThrow(cursor, "roomId")
            val indexOfTitle = getColumnIndexOrThrow(cursor, "title")
            val indexOfScheduledWorkId = getColumnIndexOrThrow(cursor, "scheduledWorkId")
            // The list is presized to the row count, so an empty table gives an empty list.
            val result = ArrayList<Affirmation>(cursor.count)
            while (cursor.moveToNext()) {
                var id: Int?
                if (cursor.isNull(indexOfId)) {
                    id = null
                } else {
                    id = cursor.getInt(indexOfId)
                }
                var title : String?
                if (cursor.isNull(indexOfTitle)) {
                    title = null
                } else {
                    title = cursor.getString(indexOfTitle)
                }
                val affirmation = Affirmation(id, title)
                // scheduledWorkId is not a constructor parameter, so it is set after the object is
                // built.
                affirmation.scheduledWorkId = if (cursor.isNull(indexOfScheduledWorkId)) null else cursor.getString(indexOfScheduledWorkId)
                result.add(affirmation)
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun insertAffirmation(affirmation: Affirmation) {
        val database = this.database as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        // setTransactionSuccessful runs only if insert returns normally. If insert throws,
        // endTransaction runs without it and the insert is rolled back.
        database.beginTransaction()
        try {
            (insertAdapter as InsertionAdapter).insert(affirmation)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun updateAffirmation(affirmation: Affirmation): Int = handle(updateAdapter, affirmation)

    fun deleteAffirmation(affirmation: Affirmation): Int = handle(deleteAdapter, affirmation)

    // Runs an update or delete adapter in its own transaction and returns the count of rows changed.
    private fun handle(adapter: Any?, affirmation: Affirmation): Int {
        val database = this.database as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // This is the adapter's count of affected rows, for example 0 when no stored row
            // matches. The finally block runs endTransaction before the count reaches the caller.
            val count = (adapter as UpdateDeletionAdapter).handle(affirmation)
            database.setTransactionSuccessful()
            return count
        } finally {
            database.endTransaction()
        }
    }
}
