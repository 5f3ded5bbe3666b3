/*
 * A hand-written Room DAO for the menu_city table, built like CityDaoImpl. The insert and update
 * adapters share bindCity for the thirteen columns, and three shared statements handle reset,
 * single delete and delete-all through execute. Every row query goes through query, which maps
 * columns by name onto a new DBMenuCity through its setters. Each write runs in its own
 * transaction after assertNotSuspendingTransaction. The single-row queries use LIMIT 1 and turn an
 * empty result into null, so callers get null when no city matches.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordenia.database.core.model.DBMenuCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room 2.4 implementation of MenuCityDao, written in the shape Room generates (AppDatabase_Impl
 * creates it).
 */
public final class MenuCityDaoImpl implements MenuCityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DBMenuCity> __insertionAdapterOfDBMenuCity;
    private final EntityDeletionOrUpdateAdapter<DBMenuCity> __updateAdapterOfDBMenuCity;
    /**
     * These statements are created once and borrowed through execute; only the delete by id has a
     * parameter.
     */
    private final SharedSQLiteStatement __preparedStmtOfResetDefaultCity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteMenuCity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MenuCityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDBMenuCity = new EntityInsertionAdapter<DBMenuCity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE lets a city be saved again without failing on a unique
                // constraint; insert returns the rowid SQLite assigns.
                return "INSERT OR REPLACE INTO `menu_city` (`city_id`,`name`,`name_short`,`leader`,`province`,`lon`,`lat`,`attention`,`reminder`,`type`,`location`,`road`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBMenuCity value) {
                bindCity(stmt, value);
            }
        };
        this.__updateAdapterOfDBMenuCity = new EntityDeletionOrUpdateAdapter<DBMenuCity>(__db) {
            @Override
            public String createQuery() {
                // The WHERE placeholder is parameter 14, bound after bindCity fills 1 to 13, and
                // city_id is set to the same value it is matched on.
                return "UPDATE OR ABORT `menu_city` SET `city_id` = ?,`name` = ?,`name_short` = ?,`leader` = ?,`province` = ?,`lon` = ?,`lat` = ?,`attention` = ?,`reminder` = ?,`type` = ?,`location` = ?,`road` = ?,`sort` = ? WHERE `city_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBMenuCity value) {
                bindCity(stmt, value);
                stmt.bindString(14, value.getCityId());
            }
        };
        this.__preparedStmtOfResetDefaultCity = statement(__db, "UPDATE menu_city SET reminder = 0");
        this.__preparedStmtOfDeleteMenuCity = statement(__db, "DELETE FROM menu_city WHERE city_id = ?");
        this.__preparedStmtOfDeleteAll = statement(__db, "DELETE FROM menu_city");
    }

    /**
     * Wraps fixed SQL in a SharedSQLiteStatement, so each of the three statements is compiled when
     * first used and then reused.
     */
    private static SharedSQLiteStatement statement(RoomDatabase db, final String sql) {
        return new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    private static void bindCity(SupportSQLiteStatement stmt, DBMenuCity value) {
        stmt.bindString(1, value.getCityId());
        // Goes through CityDaoImpl.bindString, so a null string becomes SQL NULL.
        CityDaoImpl.bindString(stmt, 2, value.getCityName());
        CityDaoImpl.bindString(stmt, 3, value.getShortName());
        CityDaoImpl.bindString(stmt, 4, value.getLeaderName());
        CityDaoImpl.bindString(stmt, 5, value.getProvince());
        CityDaoImpl.bindString(stmt, 6, value.getLongitude());
        CityDaoImpl.bindString(stmt, 7, value.getLatitude());
        // attention is the one nullable integer: a missing value is bound as NULL, while every
        // other numeric column is always bound.
        if (value.getAttention() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindLong(8, value.getAttention());
        }
        // Booleans are stored as 1 or 0; query reads any non-zero value back as true.
        stmt.bindLong(9, value.isRemindCity() ? 1 : 0);
        stmt.bindLong(10, value.getCityType());
        stmt.bindLong(11, value.isLocation() ? 1 : 0);
        CityDaoImpl.bindString(stmt, 12, value.getStreetName());
        // sort is the menu position that queryDefaultCity and queryAllCities order by.
        stmt.bindLong(13, value.getSortIndex());
    }

    @Override
    public void update(final DBMenuCity obj) {
        // Throws inside a suspending Room transaction. The write opens its own transaction and
        // ends it in finally, so a failed update is rolled back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDBMenuCity.handle(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final DBMenuCity obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new rowid, or -1 when SQLite reports that no row was inserted.
            long _result = __insertionAdapterOfDBMenuCity.insertAndReturnId(obj);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<? extends DBMenuCity> obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers the whole list, so a failure rolls back every row.
            __insertionAdapterOfDBMenuCity.insert(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(final List<? extends DBMenuCity> obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Rows whose city_id matches nothing change nothing; the rest are updated together.
            __updateAdapterOfDBMenuCity.handleMultiple(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Runs one of the shared UPDATE/DELETE statements, binding arg (if any) to its one parameter. */
    private void execute(final SharedSQLiteStatement statement, final String arg) {
        __db.assertNotSuspendingTransaction();
        // acquire lends out the shared statement. arg is bound only when the SQL has a
        // placeholder, which among the three callers is deleteMenuCity alone.
        final SupportSQLiteStatement _stmt = statement.acquire();
        if (arg != null) {
            _stmt.bindString(1, arg);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after endTransaction in finally, so it is returned even
            // when the write throws.
            statement.release(_stmt);
        }
    }

    @Override
    public void resetDefaultCity() {
        // Clears the flag on every row. Until another city is marked, queryCurrentCity returns
        // null and queryDefaultCity falls back to the lowest sort.
        execute(__preparedStmtOfResetDefaultCity, null);
    }

    @Override
    public void deleteMenuCity(final String cityId) {
        // Deletes by city_id only; an id that is not present deletes nothing.
        execute(__preparedStmtOfDeleteMenuCity, cityId);
    }

    @Override
    public void deleteAll() {
        execute(__preparedStmtOfDeleteAll, null);
    }

    @Override
    public DBMenuCity queryCurrentCity() {
        // LIMIT 1 keeps the list to at most one row, and an empty list becomes null when no row
        // has reminder = 1.
        List<DBMenuCity> cities = query("SELECT * FROM menu_city WHERE reminder = 1 LIMIT 1");
        return cities.isEmpty() ? null : cities.get(0);
    }

    @Override
    public DBMenuCity queryLocationCity() {
        List<DBMenuCity> cities = query("SELECT * FROM menu_city WHERE location = 1 LIMIT 1");
        return cities.isEmpty() ? null : cities.get(0);
    }

    @Override
    public DBMenuCity queryDefaultCity() {
        // reminder DESC puts a marked city first. With none marked, the lowest sort wins, and
        // rowid breaks ties between equal sorts. For example, reminders 0 and 0 with sorts 2 and 1
        // return the sort-1 city.
        List<DBMenuCity> cities = query("SELECT * FROM menu_city ORDER BY reminder DESC, sort ASC, rowid ASC LIMIT 1");
        return cities.isEmpty() ? null : cities.get(0);
    }

    @Override
    public List<DBMenuCity> queryAllCities() {
        return query("SELECT * FROM menu_city ORDER BY sort ASC, rowid ASC");
    }

    @Override
    public int count() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM menu_city", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) returns one row; the 0 only covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private List<DBMenuCity> query(final String _sql) {
        // Only SQL without parameters comes here, so the statement is acquired with 0 arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by name once per query; a missing column throws instead of
            // being misread.
            final int _cityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _nameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "name_short");
            final int _leader = CursorUtil.getColumnIndexOrThrow(_cursor, "leader");
            final int _province = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            final int _lon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _lat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _attention = CursorUtil.getColumnIndexOrThrow(_cursor, "attention");
            final int _reminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
            final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _location = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _road = CursorUtil.getColumnIndexOrThrow(_cursor, "road");
            final int _sort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<DBMenuCity> _result = new ArrayList<DBMenuCity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DBMenuCity _item = new DBMenuCity();
                _item.setCityId(_cursor.getString(_cityId));
                _item.setCityName(_cursor.isNull(_name) ? null : _cursor.getString(_name));
                _item.setShortName(_cursor.isNull(_nameShort) ? null : _cursor.getString(_nameShort));
                _item.setLeaderName(_cursor.isNull(_leader) ? null : _cursor.getString(_leader));
                _item.setProvince(_cursor.isNull(_province) ? null : _cursor.getString(_province));
                _item.setLongitude(_cursor.isNull(_lon) ? null : _cursor.getString(_lon));
                _item.setLatitude(_cursor.isNull(_lat) ? null : _cursor.getString(_lat));
                // attention stays nullable: a NULL cell gives null, not 0.
                _item.setAttention(_cursor.isNull(_attention) ? null : _cursor.getInt(_attention));
                // reminder and location come back as booleans, true for any non-zero value; type
                // and sort are read as plain ints.
                _item.setRemindCity(_cursor.getInt(_reminder) != 0);
                _item.setCityType(_cursor.getInt(_type));
                _item.setLocation(_cursor.getInt(_location) != 0);
                _item.setStreetName(_cursor.isNull(_road) ? null : _cursor.getString(_road));
                _item.setSortIndex(_cursor.getInt(_sort));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
