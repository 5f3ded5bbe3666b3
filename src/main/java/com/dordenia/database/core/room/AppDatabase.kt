/*
 * Provides the app's single Room database, which holds the China city and menu city tables. It is
 * built lazily on the first getInstance call. The build registers the chained migrations from
 * schema 1 up to 4 and a callback that only logs.
 */
package com.dordenia.database.core.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.logger.Logger
import app.util.AppUtils.application
import com.dordenia.database.core.model.DBChinaCity
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.migrations.MigrationController
import dao.CityDao
import dao.MenuCityDao

/**
 * The version must equal the target of the last registered migration (3 to 4). Raising it without
 * adding a matching migration leads to the destructive fallback below.
 */
@Database(
    entities = [(DBChinaCity::class), DBMenuCity::class],
    version = 4
)
abstract class AppDatabase : RoomDatabase() {
    abstract val chinaCityDao: CityDao
    abstract val menuCityDao: MenuCityDao

    companion object {
        /**
         * Volatile makes a fully built instance visible to other threads, so the unlocked first
         * check in getInstance can return it without entering the lock.
         */
        @Volatile
        private var instance : AppDatabase? = null

        fun getInstance(): AppDatabase {
            // Double-checked locking: the second null check inside synchronized stops two threads
            // that both saw null from each building a database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase().also { instance = it}
            }
        }

        private fun buildDatabase(): AppDatabase {
            return Room.databaseBuilder(application.applicationContext,
                AppDatabase::class.java, "dragonfly_weather_march.db"
            )
                .addCallback(roomCallback)
                .allowMainThreadQueries()
                .addMigrations(
                    MigrationController.MIGRATION_1_2,
                    MigrationController.MIGRATION_2_3,
                    MigrationController.MIGRATION_3_4
                )
                .fallbackToDestructiveMigration()
                .build()
        }

        private val roomCallback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                Logger.info("database onCreate")
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                Logger.info("database onOpen")
            }
        }
    }
}
