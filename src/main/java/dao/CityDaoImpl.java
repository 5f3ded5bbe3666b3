/*
 * A hand-written Room DAO for the china_city table. The constructor builds an insert adapter, an
 * update adapter and a shared DELETE statement on the given RoomDatabase, and each write runs its
 * statement inside its own transaction. Reads go through two helpers: queryNames returns
 * one-column name lists, and queryCities maps whole rows into DBChinaCity's constructor through
 * the COLUMNS order. bindCity fills the thirteen column parameters for both insert and update, so
 * the column lists in both SQL strings must keep that order. The static bindString is shared with
 * MenuCityDaoImpl.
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

import com.dordenia.database.core.model.DBChinaCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room 2.4 implementation of CityDao, written in the shape Room generates (AppDatabase_Impl
 * creates it).
 */
public final class CityDaoImpl implements CityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DBChinaCity> __insertionAdapterOfDBChinaCity;
    private final EntityDeletionOrUpdateAdapter<DBChinaCity> __updateAdapterOfDBChinaCity;
    /**
     * clear() reuses this statement; acquire and release lend it out, so two callers never bind
     * the same instance at once.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public CityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDBChinaCity = new EntityInsertionAdapter<DBChinaCity>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that clashes on a unique constraint is deleted and
                // the new one written, so saving a city again overwrites instead of failing.
                return "INSERT OR REPLACE INTO `china_city` (`city_id`,`name`,`name_short`,`lon`,`lat`,`pyq`,`pyj`,`province`,`pro_pyq`,`pro_pyj`,`leader`,`lea_pyq`,`lea_pyj`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBChinaCity value) {
                bindCity(stmt, value);
            }
        };
        this.__updateAdapterOfDBChinaCity = new EntityDeletionOrUpdateAdapter<DBChinaCity>(__db) {
            @Override
            public String createQuery() {
                // city_id is set to the same value it is matched on, so an update never changes a
                // row's key.
                return "UPDATE OR ABORT `china_city` SET `city_id` = ?,`name` = ?,`name_short` = ?,`lon` = ?,`lat` = ?,`pyq` = ?,`pyj` = ?,`province` = ?,`pro_pyq` = ?,`pro_pyj` = ?,`leader` = ?,`lea_pyq` = ?,`lea_pyj` = ? WHERE `city_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBChinaCity value) {
                bindCity(stmt, value);
                // Parameter 14 is the WHERE key; bindCity has already filled 1 to 13.
                stmt.bindString(14, value.getCityId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM china_city";
            }
        };
    }

    /**
     * A null value is bound as SQL NULL instead of being passed to bindString. The method is
     * package-visible so MenuCityDaoImpl can use it.
     */
    static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    private static void bindCity(SupportSQLiteStatement stmt, DBChinaCity value) {
        // city_id goes straight to bindString with no null branch, so it must be non-null for both
        // insert and update.
        stmt.bindString(1, value.getCityId());
        bindString(stmt, 2, value.getName());
        bindString(stmt, 3, value.getShortName());
        bindString(stmt, 4, value.getLongitude());
        bindString(stmt, 5, value.getLatitude());
        bindString(stmt, 6, value.getQuanPin());
        bindString(stmt, 7, value.getJianPin());
        bindString(stmt, 8, value.getProvince());
        bindString(stmt, 9, value.getProvinceQuanPin());
        bindString(stmt, 10, value.getProvinceJianPin());
        bindString(stmt, 11, value.getLeader());
        bindString(stmt, 12, value.getLeaderQuanPin());
        bindString(stmt, 13, value.getLeaderJianPin());
    }

    @Override
    public void update(final DBChinaCity obj) {
        // Throws if a blocking DAO method is called inside a suspending Room transaction. The
        // explicit transaction makes the write all-or-nothing, and endTransaction in finally rolls
        // it back if setTransactionSuccessful was not reached.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates the row whose city_id matches; if none matches, nothing is written and
            // nothing is inserted.
            __updateAdapterOfDBChinaCity.handle(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final DBChinaCity obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid SQLite reports for the insert, which is -1 when no row was
            // inserted.
            long _result = __insertionAdapterOfDBChinaCity.insertAndReturnId(obj);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<? extends DBChinaCity> obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure part-way rolls back every
            // row; an empty list writes nothing.
            __insertionAdapterOfDBChinaCity.insert(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(final List<? extends DBChinaCity> obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDBChinaCity.handleMultiple(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public List<String> getProvinces() {
        return queryNames("SELECT province FROM china_city GROUP BY province ORDER BY MIN(rowid)", null);
    }

    @Override
    public List<String> getLeadersByProvince(final String province) {
        return queryNames("SELECT leader FROM china_city WHERE province = ? GROUP BY leader ORDER BY MIN(rowid)", province);
    }

    /** Runs a one-column query with at most one argument; null names are left out. */
    private List<String> queryNames(final String _sql, final String arg) {
        // Callers pass a null arg only for SQL with no placeholder, so getProvinces uses 0
        // arguments and getLeadersByProvince uses 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, arg == null ? 0 : 1);
        if (arg != null) {
            _statement.bindString(1, arg);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is sized from the cursor, but NULL names are skipped, so it can be shorter.
            // A NULL province forms its own GROUP BY group and is dropped here.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(0)) {
                    _result.add(_cursor.getString(0));
                }
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released on both return and throw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DBChinaCity> getCitiesByLeader(final String leader) {
        return queryCities("SELECT * FROM china_city WHERE leader = ? ORDER BY rowid", leader);
    }

    @Override
    public List<DBChinaCity> getAllCities() {
        return queryCities("SELECT * FROM china_city ORDER BY rowid", null);
    }

    /** Runs a whole-row query with at most one argument. */
    private List<DBChinaCity> queryCities(final String _sql, final String arg) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, arg == null ? 0 : 1);
        if (arg != null) {
            _statement.bindString(1, arg);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, so SELECT * maps correctly whatever the table's
            // physical column order; a missing column throws.
            final int[] _cols = new int[COLUMNS.length];
            for (int i = 0; i < COLUMNS.length; i++) {
                _cols[i] = CursorUtil.getColumnIndexOrThrow(_cursor, COLUMNS[i]);
            }
            final List<DBChinaCity> _result = new ArrayList<DBChinaCity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String[] _v = new String[COLUMNS.length];
                for (int i = 0; i < COLUMNS.length; i++) {
                    // Every column is read as a string, and a NULL cell stays null.
                    _v[i] = _cursor.isNull(_cols[i]) ? null : _cursor.getString(_cols[i]);
                }
                // The values in _v are passed by position, so COLUMNS must match the constructor's
                // parameter order.
                _result.add(new DBChinaCity(_v[0], _v[1], _v[2], _v[3], _v[4], _v[5], _v[6], _v[7], _v[8], _v[9], _v[10], _v[11], _v[12]));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** The columns in the order of DBChinaCity's constructor. */
    private static final String[] COLUMNS = {"city_id", "name", "name_short", "lon", "lat", "pyq", "pyj",
            "province", "pro_pyq", "pro_pyj", "leader", "lea_pyq", "lea_pyj"};

    @Override
    public int getCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM china_city", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) without GROUP BY returns exactly one row; the 0 only covers an empty
            // cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
