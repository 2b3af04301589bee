/*
 * Supplies one of five fixed SQL statements, chosen by type, for Room to compile once and reuse:
 * clearing the Affirmation, Circle, FavoriteGratitude or Gratitude table, or turning sharing off
 * on every circle.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearStatement extends SharedSQLiteStatement {
    // Selects which of the fixed statements below this instance runs
    public final int type;

    public ClearStatement(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM Affirmation";
            case 1:
                return "UPDATE circle SET sharingEnabled = 0";
            case 2:
                return "DELETE FROM Circle";
            case 3:
                return "DELETE FROM FavoriteGratitude";
            // Any type other than 0 to 3 falls here.
            default:
                return "DELETE FROM Gratitude";
        }
    }
}
