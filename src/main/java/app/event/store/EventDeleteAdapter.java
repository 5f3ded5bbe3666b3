/*
 * Tells Room how to delete a JBStatisticEvent: the SQL removes the row by _id, and bind fills that
 * one placeholder from the event.
 */
package app.event.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnevan.statistic.event.JBStatisticEvent;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDeleteAdapter extends EntityDeletionOrUpdateAdapter<JBStatisticEvent> {
    public EventDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `events` WHERE `_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, JBStatisticEvent value) {
        // A null _id binds NULL, which equals no row, so deleting such an event removes nothing.
        if (value.get_id() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.get_id());
        }
    }
}
