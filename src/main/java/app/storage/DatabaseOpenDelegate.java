/*
 * Creates, drops, checks and hooks the lifecycle of a Room database with four tables: Gratitude,
 * Affirmation, Circle and FavoriteGratitude. Room's open helper calls createAllTables on first
 * creation, dropAllTables on a destructive migration, the pre- and post-migrate hooks around
 * migrations, onValidateSchema to compare the live tables with the expected layout, and onOpen
 * once the connection is ready. The held database object is the shared state: its callback lists
 * are read in the drop, create and open hooks, and onOpen hands it the open connection. The table
 * definitions in createAllTables and the expected columns in onValidateSchema must stay in step,
 * or validation fails.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.daltania.gratitudeplus.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public DatabaseOpenDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Passes schema version 1 to Room's delegate.
        super(1);
        this.database = appDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // roomId has no NOT NULL, so an inserted null lets SQLite assign the next id;
        // AUTOINCREMENT keeps ids from being reused after deletes.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Gratitude` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `entries` TEXT NOT NULL, `prompt` TEXT, `timestamp` REAL NOT NULL, `location` TEXT NOT NULL, `name` TEXT NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Affirmation` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `scheduledWorkId` TEXT)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Circle` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `adminName` TEXT, `circleName` TEXT NOT NULL, `circleCode` TEXT, `initials` TEXT, `timestamp` REAL, `sharingEnabled` INTEGER NOT NULL)");
        // FavoriteGratitude is keyed by the text id itself, so each gratitude id can appear only
        // once.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteGratitude` (`gratitudeId` TEXT NOT NULL, PRIMARY KEY(`gratitudeId`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the schema identity hash that Room reads back on later opens; INSERT OR
        // REPLACE keeps it to a single row.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d48f6c51b30d3d21b318c31ad62a59f')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Gratitude`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Affirmation`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Circle`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `FavoriteGratitude`");
        // After the tables are gone, each registered callback is told of the destructive
        // migration; a null list means none are registered and nothing is called.
        List list = AppDatabase_Impl.getCallbacks(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback)it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list = AppDatabase_Impl.getCallbacksList(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback)it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Callbacks run last, after the connection is stored on the database object and
        // invalidation tracking is initialised on it.
        AppDatabase_Impl.setDatabase(this.database, supportSQLiteDatabase);
        this.database.internalInitInvalidationTracker(supportSQLiteDatabase);
        List list = AppDatabase_Impl.getCallbacksView(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback)it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes Room's FTS sync triggers before a migration alters tables; onPostMigrate does
        // nothing afterward.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each TableInfo.Column takes name, type, not-null flag, primary key position (0 for none,
        // 1 for the first key column) and default value; roomId is nullable with key position 1,
        // matching its declaration in createAllTables.
        HashMap hashMap = new HashMap(6);
        hashMap.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, 1));
        hashMap.put("entries", new TableInfo.Column("entries", "TEXT", true, 0, null, 1));
        hashMap.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, 1));
        hashMap.put("timestamp", new TableInfo.Column("timestamp", "REAL", true, 0, null, 1));
        hashMap.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // The two empty sets mean no foreign keys and no indices are expected; TableInfo.read then
        // pulls the real layout from SQLite for an equality check.
        TableInfo tableInfo = new TableInfo("Gratitude", hashMap, new HashSet(0), new HashSet(0));
        TableInfo tableInfo2 = TableInfo.read(supportSQLiteDatabase, "Gratitude");
        if (!tableInfo.equals(tableInfo2)) {
            // The first mismatching table ends the check; the message holds both layouts so the
            // difference can be read from the failure.
            return new RoomOpenHelper.ValidationResult(false, "Gratitude(com.daltania.gratitudeplus.models.Gratitude).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
        }
        HashMap hashMap2 = new HashMap(3);
        hashMap2.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, 1));
        hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap2.put("scheduledWorkId", new TableInfo.Column("scheduledWorkId", "TEXT", false, 0, null, 1));
        TableInfo tableInfo3 = new TableInfo("Affirmation", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo tableInfo4 = TableInfo.read(supportSQLiteDatabase, "Affirmation");
        if (!tableInfo3.equals(tableInfo4)) {
            return new RoomOpenHelper.ValidationResult(false, "Affirmation(com.daltania.gratitudeplus.models.Affirmation).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4);
        }
        // Nullable Circle columns here are id, adminName, circleCode, initials and timestamp; only
        // circleName and sharingEnabled must be non-null besides the key rule.
        HashMap hashMap3 = new HashMap(8);
        hashMap3.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, 1));
        hashMap3.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        hashMap3.put("adminName", new TableInfo.Column("adminName", "TEXT", false, 0, null, 1));
        hashMap3.put("circleName", new TableInfo.Column("circleName", "TEXT", true, 0, null, 1));
        hashMap3.put("circleCode", new TableInfo.Column("circleCode", "TEXT", false, 0, null, 1));
        hashMap3.put("initials", new TableInfo.Column("initials", "TEXT", false, 0, null, 1));
        hashMap3.put("timestamp", new TableInfo.Column("timestamp", "REAL", false, 0, null, 1));
        hashMap3.put("sharingEnabled", new TableInfo.Column("sharingEnabled", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo5 = new TableInfo("Circle", hashMap3, new HashSet(0), new HashSet(0));
        TableInfo tableInfo6 = TableInfo.read(supportSQLiteDatabase, "Circle");
        if (!tableInfo5.equals(tableInfo6)) {
            return new RoomOpenHelper.ValidationResult(false, "Circle(com.daltania.gratitudeplus.models.Circle).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfo6);
        }
        HashMap hashMap4 = new HashMap(1);
        hashMap4.put("gratitudeId", new TableInfo.Column("gratitudeId", "TEXT", true, 1, null, 1));
        TableInfo tableInfo7 = new TableInfo("FavoriteGratitude", hashMap4, new HashSet(0), new HashSet(0));
        TableInfo tableInfo8 = TableInfo.read(supportSQLiteDatabase, "FavoriteGratitude");
        // The sense flips for the last table: a match here means all four tables passed, giving a
        // valid result with no message.
        if (tableInfo7.equals(tableInfo8)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "FavoriteGratitude(com.daltania.gratitudeplus.models.FavoriteGratitude).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfo8);
    }
}
