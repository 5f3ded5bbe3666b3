/*
 * Holds the single Room database of statistics events, built from the application context on the
 * first getInstance() call.
 */
package app.event.store

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.util.AppUtils.application
import com.zalnevan.statistic.event.JBStatisticEvent

/** The statistics events not yet reported (EventDatabase_Impl is written by hand, as no Room compiler runs). */
@Database(entities = [JBStatisticEvent::class], version = 1)
abstract class EventDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object {
        @Volatile
        private var instance: EventDatabase? = null

        @JvmStatic
        fun getInstance(): EventDatabase = instance ?: synchronized(this) {
            // The lock holds a second null check so concurrent first callers build one database; a
            // schema version change drops the events table instead of migrating it.
            instance ?: Room.databaseBuilder(application.applicationContext, EventDatabase::class.java, "statistic_events.db")
                .fallbackToDestructiveMigration()
                .build().also { instance = it }
        }
    }
}
