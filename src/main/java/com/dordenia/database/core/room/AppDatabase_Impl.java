/*
 * Implements a Room database over two tables, china_city and menu_city, each keyed by a non-null
 * text city_id. createOpenHelper hands Room a delegate that creates, drops and validates both
 * tables, and it forwards create, open and destructive-migration events to any registered
 * callbacks. Validation compares a hand-built description of every column against what is read
 * from the file. The two DAO getters each build one DAO lazily and share the lock on this database
 * object. clearAllTables empties both tables in one transaction, then checkpoints the write-ahead
 * log and vacuums the file.
 */
package com.dordenia.database.core.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.CityDao;
import dao.CityDaoImpl;
import dao.MenuCityDao;
import dao.MenuCityDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int defaultValue;
    /**
     * Created lazily by getChinaCityDao; it is volatile so a thread reading it outside the lock
     * sees a fully constructed instance.
     */
    public volatile CityDaoImpl cityDao;
    /**
     * Created lazily by getMenuCityDao, under the same volatile and locking rules as cityDao.
     */
    public volatile MenuCityDaoImpl menuCityDao;

    static {
        defaultValue = 0;
    }

    /**
     * Deletes every row from both tables rather than dropping them, so the schema and
     * room_master_table stay as they are.
     */
    @Override
    public final void clearAllTables() {
        // Room rejects a call from the main thread here unless the database was built to allow
        // main-thread queries, because the deletes and VACUUM block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if a
            // delete throws, neither is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `china_city`");
            writableDatabase.execSQL("DELETE FROM `menu_city`");
            super.setTransactionSuccessful();
        } finally {
            // This runs in finally so the transaction is closed even when a delete throws; without
            // the successful mark, the deletes roll back.
            super.endTransaction();
            // A full checkpoint moves the logged changes into the main database file before VACUUM
            // rebuilds it. The cursor is closed at once because only the side effect is needed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction on this connection is still open, for example when clearAllTables was
            // called from inside one.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Tells Room which tables to watch, so observers of china_city or menu_city are told after
     * writes. The two empty maps mean no shadow tables and no views are tracked.
     */
    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> map2 = new HashMap<>(0);
        return new InvalidationTracker(this, map, map2, "china_city", "menu_city");
    }

    /**
     * Builds the SQLite open helper from Room's configuration. The delegate below gives schema
     * version 4 and the steps Room runs when the file is created, opened, migrated or validated.
     */
    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // The two strings after the delegate are the identity hash and legacy hash. RoomOpenHelper
        // compares them with the value stored in room_master_table to spot a file whose schema
        // does not match this code.
        return databaseConfig.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfig.context).name(databaseConfig.name).callback(new RoomOpenHelper(databaseConfig, new RoomOpenHelper.Delegate(4) {
            // Room calls this for a destructive migration. It drops both tables, then notifies
            // each registered callback in order; when the callback list is null, no one is
            // notified.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `china_city`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `menu_city`");
                AppDatabase_Impl appDatabase_Impl = AppDatabase_Impl.this;
                List list = appDatabase_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Room calls this on a new file after createAllTables. It only forwards the event to
            // registered callbacks in registration order.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                AppDatabase_Impl appDatabase_Impl = AppDatabase_Impl.this;
                List list = appDatabase_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // Stores the connection first, then starts invalidation tracking on it, and only after
            // that notifies callbacks, so any callback that queries runs against a tracked
            // database.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                AppDatabase_Impl appDatabase_Impl = AppDatabase_Impl.this;
                appDatabase_Impl.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Builds the expected columns of each table and compares them with what TableInfo.read
            // finds in the file. The first table that differs returns a failure that names its
            // entity class and shows both descriptions.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(13);
                // The Column arguments are name, affinity, not-null, position in the primary key
                // (0 when not part of it), default value and an origin flag; city_id is the only
                // key column.
                hashMap.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap.put("name_short", new TableInfo.Column("name_short", "TEXT", false, 0, null, 1));
                hashMap.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, 1));
                hashMap.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, 1));
                hashMap.put("pyq", new TableInfo.Column("pyq", "TEXT", false, 0, null, 1));
                hashMap.put("pyj", new TableInfo.Column("pyj", "TEXT", false, 0, null, 1));
                hashMap.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, 1));
                hashMap.put("pro_pyq", new TableInfo.Column("pro_pyq", "TEXT", false, 0, null, 1));
                hashMap.put("pro_pyj", new TableInfo.Column("pro_pyj", "TEXT", false, 0, null, 1));
                hashMap.put("leader", new TableInfo.Column("leader", "TEXT", false, 0, null, 1));
                hashMap.put("lea_pyq", new TableInfo.Column("lea_pyq", "TEXT", false, 0, null, 1));
                hashMap.put("lea_pyj", new TableInfo.Column("lea_pyj", "TEXT", false, 0, null, 1));
                // These empty sets declare that the table has no foreign keys and no indices, so
                // any foreign key or index found in the file makes validation fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("china_city", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "china_city");
                // Equality covers column names, types, nullability and key positions, so a missing
                // column or a changed NOT NULL fails the check here.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "china_city(com.dordenia.database.core.model.DBChinaCity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(13);
                hashMap2.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 1, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap2.put("name_short", new TableInfo.Column("name_short", "TEXT", false, 0, null, 1));
                hashMap2.put("leader", new TableInfo.Column("leader", "TEXT", false, 0, null, 1));
                hashMap2.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, 1));
                hashMap2.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, 1));
                hashMap2.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, 1));
                hashMap2.put("attention", new TableInfo.Column("attention", "INTEGER", false, 0, null, 1));
                hashMap2.put("reminder", new TableInfo.Column("reminder", "INTEGER", false, 0, null, 1));
                // type and sort are NOT NULL, while attention, reminder and location are nullable
                // INTEGER columns, matching the CREATE statement in createAllTables.
                hashMap2.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap2.put("location", new TableInfo.Column("location", "INTEGER", false, 0, null, 1));
                hashMap2.put("road", new TableInfo.Column("road", "TEXT", false, 0, null, 1));
                hashMap2.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("menu_city", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "menu_city");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "menu_city(com.dordenia.database.core.model.DBMenuCity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Drops any full-text-search sync triggers before migrations run; this schema declares
            // no FTS tables.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Left empty, so Room does nothing after a migration finishes.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Each table is created with IF NOT EXISTS, so rerunning on a file that already has
            // the tables leaves their data untouched.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // These column definitions must stay in step with onValidateSchema; any drift
                // fails validation every time the database opens.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `china_city` (`city_id` TEXT NOT NULL, `name` TEXT, `name_short` TEXT, `lon` TEXT, `lat` TEXT, `pyq` TEXT, `pyj` TEXT, `province` TEXT, `pro_pyq` TEXT, `pro_pyj` TEXT, `leader` TEXT, `lea_pyq` TEXT, `lea_pyj` TEXT, PRIMARY KEY(`city_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `menu_city` (`city_id` TEXT NOT NULL, `name` TEXT, `name_short` TEXT, `leader` TEXT, `province` TEXT, `lon` TEXT, `lat` TEXT, `attention` INTEGER, `reminder` INTEGER, `type` INTEGER NOT NULL, `location` INTEGER, `road` TEXT, `sort` INTEGER NOT NULL, PRIMARY KEY(`city_id`))");
                // Room's bookkeeping table holds the identity hash that is later checked against
                // the hash passed to RoomOpenHelper, and INSERT OR REPLACE keeps a single row for
                // it.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03b7fc14c5c68afa436d4a5289d5ce6c')");
            }
        }, "03b7fc14c5c68afa436d4a5289d5ce6c", "e8c50aad626b9585dd2d7dd4fc58aa83")).build());
    }

    /**
     * Maps each DAO interface to the type converters it needs; both lists are empty, so Room has
     * no converters to supply.
     */
    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(CityDao.class, Collections.emptyList());
        map.put(MenuCityDao.class, Collections.emptyList());
        return map;
    }

    /**
     * No auto-migrations are declared, so the spec map is never read and an empty list is
     * returned.
     */
    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> spec) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Returns an empty set: no auto-migration spec classes have to be provided when the database
     * is built.
     */
    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Uses double-checked lazy creation. The unlocked read serves the common case cheaply, and the
     * second null check inside synchronized stops two threads that both saw null from each
     * building an instance.
     */
    @Override // com.dordenia.database.core.room.AppDatabase
    public final CityDao getChinaCityDao() {
        CityDaoImpl cityDaoImpl;
        if (this.cityDao != null) {
            return this.cityDao;
        }
        synchronized (this) {
            if (this.cityDao == null) {
                this.cityDao = new CityDaoImpl(this);
            }
            // Read back under the lock, so the caller gets the instance actually stored, even when
            // another thread created it first.
            cityDaoImpl = this.cityDao;
        }
        return cityDaoImpl;
    }

    /**
     * Follows the same lazy pattern as getChinaCityDao and locks on the same object, so first-time
     * creation of either DAO waits for the other.
     */
    @Override // com.dordenia.database.core.room.AppDatabase
    public final MenuCityDao getMenuCityDao() {
        MenuCityDaoImpl menuCityDaoImpl;
        if (this.menuCityDao != null) {
            return this.menuCityDao;
        }
        synchronized (this) {
            if (this.menuCityDao == null) {
                this.menuCityDao = new MenuCityDaoImpl(this);
            }
            menuCityDaoImpl = this.menuCityDao;
        }
        return menuCityDaoImpl;
    }
}
