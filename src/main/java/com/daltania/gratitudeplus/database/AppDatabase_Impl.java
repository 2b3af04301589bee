/*
 * Opens, tracks and clears the app's SQLite database through Room and hands out its DAOs.
 * createOpenHelper plugs the schema delegate into Room's open flow, and that delegate calls back
 * through the static accessors and the widened internalInitInvalidationTracker while the database
 * opens. Each DAO is built on first request and then shared.
 */
package com.daltania.gratitudeplus.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

import app.storage.AffirmationDao;
import app.storage.CircleDao;
import app.storage.DatabaseOpenDelegate;
import app.storage.FavoriteGratitudeDao;
import app.storage.GratitudeDao;

/**
 * Room's implementation of AppDatabase, in the shape its annotation processor gives: the open
 * helper with the schema delegate and identity hash, the invalidation tracker over the four
 * tables, clearAllTables, and one lazily built DAO per accessor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so the unlocked fast-path read in each accessor never sees a half-built DAO.
  private volatile GratitudeDao _gratitudeDao;

  private volatile AffirmationDao _affirmationDao;

  private volatile CircleDao _circleDao;

  private volatile FavoriteGratitudeDao _favoriteGratitudeDao;

  // The delegate lives in app.storage, so it reaches the protected members through these.
  public static List<RoomDatabase.Callback> getCallbacks(AppDatabase_Impl database) {
    // Exposes the protected mCallbacks list, the callbacks registered when the database was built;
    // the cast is unchecked.
    return (List<RoomDatabase.Callback>) database.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacksList(AppDatabase_Impl database) {
    return (List<RoomDatabase.Callback>) database.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacksView(AppDatabase_Impl database) {
    return (List<RoomDatabase.Callback>) database.mCallbacks;
  }

  // Lets the delegate store the opened database in the protected mDatabase field.
  public static void setDatabase(AppDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
    // Only widens access to public, so the delegate in app.storage can start invalidation tracking
    // on the open database.
    super.internalInitInvalidationTracker(db);
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares this hash, passed as both identity and legacy hash, with the one
    // stored in the file, and has the delegate create or validate the schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this), "0d48f6c51b30d3d21b318c31ad62a59f", "0d48f6c51b30d3d21b318c31ad62a59f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The names must match the schema's tables; observers of any of these four tables hear of
    // writes to it.
    return new InvalidationTracker(this, "Gratitude","Affirmation","Circle","FavoriteGratitude");
  }

  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless main-thread queries were allowed when
    // the database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction for all four deletes: if any fails, setTransactionSuccessful is skipped
      // and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Gratitude`");
      _db.execSQL("DELETE FROM `Affirmation`");
      _db.execSQL("DELETE FROM `Circle`");
      _db.execSQL("DELETE FROM `FavoriteGratitude`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failure; the full checkpoint copies the write-ahead log into the main
      // file, and VACUUM, which SQLite refuses inside a transaction, runs only when no outer
      // transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GratitudeDao gratitudeDao() {
    // Double-checked locking: a built DAO returns without a lock, while the second check under the
    // lock stops two racing threads from building two instances.
    if (_gratitudeDao != null) {
      return _gratitudeDao;
    } else {
      synchronized(this) {
        if(_gratitudeDao == null) {
          _gratitudeDao = new GratitudeDao(this);
        }
        return _gratitudeDao;
      }
    }
  }

  @Override
  public AffirmationDao affirmationDao() {
    if (_affirmationDao != null) {
      return _affirmationDao;
    } else {
      synchronized(this) {
        if(_affirmationDao == null) {
          _affirmationDao = new AffirmationDao(this);
        }
        return _affirmationDao;
      }
    }
  }

  @Override
  public CircleDao circleDao() {
    if (_circleDao != null) {
      return _circleDao;
    } else {
      synchronized(this) {
        if(_circleDao == null) {
          _circleDao = new CircleDao(this);
        }
        return _circleDao;
      }
    }
  }

  @Override
  public FavoriteGratitudeDao favoriteGratitudeDao() {
    if (_favoriteGratitudeDao != null) {
      return _favoriteGratitudeDao;
    } else {
      synchronized(this) {
        if(_favoriteGratitudeDao == null) {
          _favoriteGratitudeDao = new FavoriteGratitudeDao(this);
        }
        return _favoriteGratitudeDao;
      }
    }
  }
}
