/*
 * Supplies the shared, reusable Room statement that deletes every event whose time is strictly
 * below the bound argument; EventDaoImpl binds and runs it.
 */
package app.event.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteBeforeTimeStatement extends SharedSQLiteStatement {
    public DeleteBeforeTimeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM events WHERE time < ?";
        return _query;
    }
}
