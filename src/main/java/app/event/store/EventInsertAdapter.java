/*
 * Tells Room how to write a JBStatisticEvent: the SQL names five columns, and bind fills
 * placeholders 1 to 5 from the event in that same order.
 */
package app.event.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnevan.statistic.event.JBStatisticEvent;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventInsertAdapter extends EntityInsertionAdapter<JBStatisticEvent> {
    public EventInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key be replaced instead of
        // aborting the insert.
        return "INSERT OR REPLACE INTO `events` (`_id`,`type`,`time`,`name`,`params`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, JBStatisticEvent value) {
        if (value.get_id() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.get_id());
        }
        // Type and time are bound as longs without a null check, while each String field binds
        // NULL when it is absent.
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getTime());
        if (value.getName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getName());
        }
        if (value.getParams() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getParams());
        }
    }
}
