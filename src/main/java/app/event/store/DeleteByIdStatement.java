/*
 * Supplies a shared, reusable Room statement that deletes the event row whose _id equals its
 * single argument; the caller must bind that argument.
 */
package app.event.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteByIdStatement extends SharedSQLiteStatement {
    public DeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM events WHERE _id=?";
        return _query;
    }
}
