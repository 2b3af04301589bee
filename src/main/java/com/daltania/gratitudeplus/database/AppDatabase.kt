/*
 * Declares the four DAO accessors that Room implements in AppDatabase_Impl, plus a static entry
 * point for the shared database.
 */
package com.daltania.gratitudeplus.database

import android.content.Context
import androidx.room.RoomDatabase
import app.storage.AffirmationDao
import app.storage.AppDatabaseProvider
import app.storage.CircleDao
import app.storage.FavoriteGratitudeDao
import app.storage.GratitudeDao

/**
 * The Room database (schema in app/storage/DatabaseOpenDelegate.java). Room.databaseBuilder finds
 * AppDatabase_Impl by name; AppDatabaseProvider builds the single instance.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun gratitudeDao(): GratitudeDao

    abstract fun affirmationDao(): AffirmationDao

    abstract fun circleDao(): CircleDao

    abstract fun favoriteGratitudeDao(): FavoriteGratitudeDao

    companion object {
        /**
         * Volatile, so a value written on one thread is seen by the others; getInstance does not
         * read it.
         */
        @JvmStatic
        @Volatile
        var instance: AppDatabase? = null

        /**
         * Throws NullPointerException if the provider returns null.
         */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase = AppDatabaseProvider[context]!!
    }
}
