package app.storage

import android.content.Context
import androidx.room.Room
import com.daltania.gratitudeplus.database.AppDatabase

/** Provider for Room database.  */
object AppDatabaseProvider {
    /**
     * Builds once from the application context, so no activity context is held. A version with no
     * migration path drops and rebuilds the data.
     */
    @JvmStatic
    operator fun get(context: Context): AppDatabase? {
        if (AppDatabase.instance == null) {
            synchronized(AppDatabase::class) {
                // Checked again under the lock, so two first callers build one database.
                if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java, "gratitudeDB")
                    .fallbackToDestructiveMigration()
                    .build()
            }
        }
        return AppDatabase.instance
    }

    // The name the callers use; a null context (a detached fragment) gives no database.
    @JvmStatic
    fun getDatabase(context: Context?): AppDatabase? = context?.let { get(it) }
}
