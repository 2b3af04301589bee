/*
 * Like AffirmationDao, works in one of two roles chosen by the constructor. With AppDatabase_Impl
 * it is a Room data-access object for Circle rows. getCircles maps every row to a Circle,
 * insertCircle and updateCircle each run one adapter in a transaction, and resetSharing runs a
 * pooled statement. With an AnnotationLoader it is an annotation argument visitor: the visit calls
 * fill the values map by argument name, and visitEnd turns the map into an
 * AnnotationDescriptorImpl appended to a list the caller supplied. visitAnnotation chains visitors
 * by pairing a new nested CircleDao with an AffirmationDao, which carries the finished inner
 * annotation back into this map.
 */
package app.storage

import annotations.AnnotationArgumentVisitor
import annotations.AnnotationArrayArgumentVisitor
import annotations.AnnotationArrayCollector
import annotations.AnnotationLoader
import com.daltania.gratitudeplus.database.AppDatabase_Impl
import com.daltania.gratitudeplus.models.Circle
import constants.ClassLiteralValue
import constants.ConstantValue
import constants.ConstantValueFactory
import constants.EnumValue
import constants.ErrorValue
import constants.KClassValue
import constants.NormalClassValue
import descriptors.AnnotationDescriptorImpl
import descriptors.ClassDescriptor
import descriptors.ClassFinder
import descriptors.SourceElement
import names.ClassId
import names.Name

@Suppress("UNCHECKED_CAST")
class CircleDao : AnnotationArgumentVisitor {
    constructor(database: AppDatabase_Impl) {
        // In this form values holds the database. The DAO methods cast it back, so they only work
        // on objects built by this constructor.
        values = database
        insertAdapter = InsertionAdapter(database, 1)
        queryAdapter = UpdateDeletionAdapter(database, 2)
        components = ClearStatement(database, 1)
        factory = ClearStatement(database, 2)
    }
    // Visitor form: collects annotation arguments into a map
    constructor(binding: AnnotationLoader, classifier: ClassDescriptor, list: MutableList<Any?>, descriptor: SourceElement) {
        // insertAdapter keeps the loader for visitAnnotation, queryAdapter keeps the annotated
        // class, components keeps the output list and factory keeps the source element.
        insertAdapter = binding
        queryAdapter = classifier
        components = list
        factory = descriptor
        // Starts empty. visitClassLiteral, visit and visitEnum fill it keyed by argument name, and visitEnd
        // passes it on.
        values = HashMap<Any?, Any?>()
    }

    /**
     * values is set by both constructors. In DAO form it holds the database; in visitor form it
     * holds the argument map.
     */
    @JvmField val values: Any?

    @JvmField val insertAdapter: Any?
    @JvmField val queryAdapter: Any?
    @JvmField val components: Any?
    @JvmField val factory: Any?

    companion object {
        // Falls back to an ErrorValue naming the argument when createConstantValue gives null, so every
        // argument gets an entry.
        @JvmStatic
        fun createAnnotationValue(name: Name?, it: Any?): ConstantValue {
            val v = ConstantValueFactory.createConstantValue(it)
            // For example, if the value under argument name size cannot be made into a constant,
            // the result is an ErrorValue reading Unsupported annotation argument: size.
            return v ?: ErrorValue("Unsupported annotation argument: $name")
        }
    }
    fun getCircles() : ArrayList<Circle> {
        //define query
        val testQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Circle", 0)
        val database = this.values as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(database, testQuery, false, null)

        try{
            // Positions are looked up by column name once, before the loop. A missing column
            // throws, and the finally block still runs.
            val roomIdIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "roomId")
            val idIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "id")
            val adminNameIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "adminName")
            val circleNameIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "circleName")
            val circleCodeIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "circleCode")
            val initialsIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "initials")
            val timestampIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "timestamp")
            val sharingEnabledIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "sharingEnabled")
            // The list is presized to the row count, so an empty table gives an empty list.
            val list = ArrayList<Circle>(cursor.count)
            while (cursor.moveToNext()) {
                // The arguments follow this order: roomId, id, adminName, circleName, circleCode,
                // initials, timestamp, sharingEnabled. Every column except the last becomes null
                // when NULL. sharingEnabled is stored as an integer, and any nonzero value becomes
                // true, so 1 gives true and 0 gives false.
                list.add(Circle(
                    if (cursor.isNull(roomIdIndex))
                        null
                    else
                        cursor.getInt(roomIdIndex),
                    if(cursor.isNull(idIndex))
                        null
                    else
                        cursor.getString(idIndex),
                    if(cursor.isNull(adminNameIndex))
                        null
                    else
                        cursor.getString(adminNameIndex),
                    if(cursor.isNull(circleNameIndex))
                        null
                    else
                        cursor.getString(circleNameIndex),
                    if(cursor.isNull(circleCodeIndex))
                        null
                    else
                        cursor.getString(circleCodeIndex),
                    if(cursor.isNull(initialsIndex))
                        null
                    else
                        cursor.getString(initialsIndex),
                    if(cursor.isNull(timestampIndex))
                        null
                    else
                        cursor.getDouble(timestampIndex),
                    cursor.getInt(sharingEnabledIndex) != 0))
            }

            return list
        } finally {
            // The cursor is closed and the statement released on every exit, whether normal or
            // thrown.
            cursor.close()
            testQuery.release()
        }
    }

    fun insertCircle(circleToAdd: Circle) {
        val database = this.values as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        database.beginTransaction()
        try {
            (this.insertAdapter as InsertionAdapter).insert(circleToAdd)
            database.setTransactionSuccessful()
        }
        finally {
            database.endTransaction()
        }
    }

    fun updateCircle(circle: Circle): Int {
        val database = this.values as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The result is the number of rows the adapter changed, and 0 means no stored circle
            // matched.
            val count = (this.queryAdapter as UpdateDeletionAdapter).handle(circle)
            database.setTransactionSuccessful()
            return count
        } finally {
            database.endTransaction()
        }
    }

    /** Turns sharing off for every stored circle (ClearStatement 1). */
    fun resetSharing() {
        val database = this.values as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        // The statement is taken from the ClearStatement before the transaction opens. It is
        // handed back in finally, after the transaction ends, so it is returned even when the
        // update throws.
        val statement = (this.components as ClearStatement).acquire()
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            (this.components as ClearStatement).release(statement)
        }
    }

    override fun visitEnd() {
        // The descriptor is built from the class's default type, the collected argument map and
        // the source element. This is meant to run after the last argument visit for this
        // annotation.
        val v = AnnotationDescriptorImpl((this.queryAdapter as ClassDescriptor).defaultType, this.values as HashMap<Any?, Any?>, this.factory as SourceElement)
        (this.components as MutableList<Any?>).add(v)
    }

    override fun visitClassLiteral(caller: Name?, f: ClassLiteralValue?) {
        (this.values as HashMap<Any?, Any?>)[caller] = KClassValue(NormalClassValue(f))
    }

    override fun visit(caller: Name?, value: Any?) {
        (this.values as HashMap<Any?, Any?>)[caller] = createAnnotationValue(caller, value)
    }

    override fun visitEnum(caller: Name?, expected: ClassId?, actual: Name?) {
        (this.values as HashMap<Any?, Any?>)[caller] = EnumValue(expected, actual)
    }

    override fun visitAnnotation(arguments: ClassId?, classifier: Name?): AnnotationArgumentVisitor {
        // A new list is made for each nested annotation. Only the nested CircleDao writes to it,
        // and only the AffirmationDao wrapper reads it.
        val components = ArrayList<Any?>()
        val source = SourceElement.NO_SOURCE
        val binding = this.insertAdapter as AnnotationLoader
        // The nested annotation's class is resolved through the loader's module and
        // notFoundClasses.
        val classDescriptor = ClassFinder.findNonGenericClassAcrossDependencies(binding.module, arguments, binding.notFoundClasses)
        // The arguments are this visitor as parent, the new nested visitor, classifier as the name
        // to store under, and the shared list, matching AffirmationDao's visitor constructor.
        return AffirmationDao(this, CircleDao(binding, classDescriptor, components, source), classifier, components)
    }

    override fun visitArray(caller: Name?): AnnotationArrayArgumentVisitor {
        // Array arguments go to an AnnotationArrayCollector bound to this visitor and the argument
        // name.
        return AnnotationArrayCollector(this, caller)
    }
}
