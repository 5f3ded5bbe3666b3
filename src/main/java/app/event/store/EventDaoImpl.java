/*
 * Implements the event DAO on a Room database. Inserts go through the insert adapter and deletes
 * go through the delete adapter or the shared time-cutoff statement, each inside its own
 * transaction. Reads bind a pooled query, map the cursor columns into JBStatisticEvent objects,
 * and close the cursor and release the query in finally. Every public method first asserts that it
 * is not inside a suspending transaction. The adapters and the statement are built once in the
 * constructor against the same database and reused on every call.
 */
package app.event.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnevan.statistic.event.JBStatisticEvent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
    public final RoomDatabase __db;

    public final EventInsertAdapter __insertionAdapterOfStatisticEvent;

    public final EventDeleteAdapter __deletionAdapterOfStatisticEvent;

    public final DeleteBeforeTimeStatement __preparedStmtOfDeleteBeforeTime;

    public EventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStatisticEvent = new EventInsertAdapter(__db);
        this.__deletionAdapterOfStatisticEvent = new EventDeleteAdapter(__db);
        // the delete-by-id statement is created but not kept
        new DeleteByIdStatement(__db);
        // Kept in a field so that deleteBefore can acquire, bind and release this one reusable
        // statement on each call.
        this.__preparedStmtOfDeleteBeforeTime = new DeleteBeforeTimeStatement(__db);
    }

    @Override
    public long insert(JBStatisticEvent event) {
        this.__db.assertNotSuspendingTransaction();
        // Because the insert runs in a transaction, an exception skips setTransactionSuccessful,
        // and endTransaction then rolls the write back.
        __db.beginTransaction();
        try {
            // The adapter returns the SQLite row id; because its SQL is INSERT OR REPLACE, a
            // conflicting row is replaced instead of failing the insert.
            long _result = this.__insertionAdapterOfStatisticEvent.insertAndReturnId(event);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(JBStatisticEvent event) {
        this.__db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the event's _id and runs the delete. An event with a null _id binds NULL,
            // which matches no row, so nothing is removed.
            this.__deletionAdapterOfStatisticEvent.handle(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBefore(long lowestTime) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction opens. It is released in
        // finally after endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteBeforeTime.acquire();
        int _argIndex = 1;
        // The comparison is strict: with lowestTime 1000, a row at 999 is deleted and a row at
        // 1000 stays, matching the inclusive lower bound of queryBetween.
        _stmt.bindLong(_argIndex, lowestTime);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfDeleteBeforeTime.release(_stmt);
        }
    }

    @Override
    public JBStatisticEvent queryById(String id) {
        final String _sql = "SELECT * FROM events WHERE _id=? LIMIT 1";
        // Room pools these query objects, and the release in finally returns this one, so every
        // exit path must reach that block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // In SQL, NULL equals nothing, so a null id makes the query match no row and the method
        // returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are looked up by name, so a missing column throws here instead of reading
            // the wrong field.
            final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
            final JBStatisticEvent _result;
            // LIMIT 1 gives at most one row; an empty cursor gives a null result, not an
            // exception.
            if (_cursor.moveToFirst()) {
                final String _tmpUId;
                if (_cursor.isNull(_cursorIndexOfUId)) {
                    _tmpUId = null;
                } else {
                    _tmpUId = _cursor.getString(_cursorIndexOfUId);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpParams;
                if (_cursor.isNull(_cursorIndexOfParams)) {
                    _tmpParams = null;
                } else {
                    _tmpParams = _cursor.getString(_cursorIndexOfParams);
                }
                // Arguments are passed in the order _id, type, time, name, params, the same order
                // in which the insert adapter binds them.
                _result = new JBStatisticEvent(_tmpUId,_tmpType,_tmpTime,_tmpName,_tmpParams);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<JBStatisticEvent> queryBetween(long startTime, long endTime) {
        // The range is half-open: start 100 and end 200 return rows with time 100 through 199, so
        // back-to-back windows never return the same event twice.
        final String _sql = "SELECT * FROM events WHERE time >= ? AND time < ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
            // The list is presized to the row count; an empty range gives an empty list, never
            // null.
            final List<JBStatisticEvent> _result = new ArrayList<JBStatisticEvent>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final JBStatisticEvent _item;
                final String _tmpUId;
                if (_cursor.isNull(_cursorIndexOfUId)) {
                    _tmpUId = null;
                } else {
                    _tmpUId = _cursor.getString(_cursorIndexOfUId);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpParams;
                if (_cursor.isNull(_cursorIndexOfParams)) {
                    _tmpParams = null;
                } else {
                    _tmpParams = _cursor.getString(_cursorIndexOfParams);
                }
                _item = new JBStatisticEvent(_tmpUId,_tmpType,_tmpTime,_tmpName,_tmpParams);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
