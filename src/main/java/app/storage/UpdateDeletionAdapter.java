/*
 * Binds Affirmation, Circle or Gratitude objects into single-row DELETE or UPDATE statements keyed
 * by roomId, one statement kind per instance as chosen by type. Room compiles the SQL from
 * createQuery and calls bind once per object, so bind's parameter indices must line up with the
 * placeholders of the same type's query. Deletes bind only the key; updates bind every column and
 * then the key again for the WHERE clause.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltania.gratitudeplus.models.Affirmation;
import com.daltania.gratitudeplus.models.Circle;
import com.daltania.gratitudeplus.models.Gratitude;

public final class UpdateDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    // Selects the statement: 0 = delete Affirmation, 1 = update Affirmation, 2 = update Circle, otherwise delete Gratitude
    public final int type;

    public UpdateDeletionAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.type) {
            case 0:
                Affirmation affirmation = (Affirmation) obj;
                // Only index 1 is bound, since the delete query has just the WHERE placeholder.
                if (affirmation.getRoomId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, (long)affirmation.getRoomId().intValue());
                }
                return;
            case 1:
                Affirmation affirmation2 = (Affirmation) obj;
                if (affirmation2.getRoomId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, (long)affirmation2.getRoomId().intValue());
                }
                if (affirmation2.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, affirmation2.getTitle());
                }
                if (affirmation2.getScheduledWorkId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, affirmation2.getScheduledWorkId());
                }
                // Index 4 is the WHERE roomId; the same value as index 1 is bound, so the row
                // keeps its key. A null roomId makes the WHERE compare with NULL, which never
                // matches, so nothing is updated.
                if (affirmation2.getRoomId() == null) {
                    supportSQLiteStatement.bindNull(4);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(4, (long)affirmation2.getRoomId().intValue());
                    return;
                }
            case 2:
                Circle circle = (Circle) obj;
                if (circle.getRoomId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, (long)circle.getRoomId().intValue());
                }
                if (circle.getId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, circle.getId());
                }
                if (circle.getAdminName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, circle.getAdminName());
                }
                if (circle.getCircleName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, circle.getCircleName());
                }
                if (circle.getCircleCode() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, circle.getCircleCode());
                }
                if (circle.getInitials() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, circle.getInitials());
                }
                if (circle.getTimestamp() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindDouble(7, (double)circle.getTimestamp());
                }
                // Booleans are stored as 1 or 0 in the INTEGER column.
                supportSQLiteStatement.bindLong(8, circle.getSharingEnabled() ? 1L : 0L);
                // Index 9 is the WHERE roomId, after the eight SET values; a circle with roomId 7
                // sets roomId = 7 and updates the row where roomId = 7.
                if (circle.getRoomId() == null) {
                    supportSQLiteStatement.bindNull(9);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(9, (long)circle.getRoomId().intValue());
                    return;
                }
            default:
                // Any type other than 0 to 2 lands here and deletes a Gratitude by roomId alone.
                Gratitude gratitude = (Gratitude) obj;
                if (gratitude.getRoomId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, (long)gratitude.getRoomId().intValue());
                }
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `Affirmation` WHERE `roomId` = ?";
            case 1:
                // OR ABORT stops this statement on a constraint conflict, such as a NOT NULL
                // column given null, and undoes its change.
                return "UPDATE OR ABORT `Affirmation` SET `roomId` = ?,`title` = ?,`scheduledWorkId` = ? WHERE `roomId` = ?";
            case 2:
                // This query has nine placeholders against four for the Affirmation update; bind
                // must fill each one.
                return "UPDATE OR ABORT `Circle` SET `roomId` = ?,`id` = ?,`adminName` = ?,`circleName` = ?,`circleCode` = ?,`initials` = ?,`timestamp` = ?,`sharingEnabled` = ? WHERE `roomId` = ?";
            default:
                return "DELETE FROM `Gratitude` WHERE `roomId` = ?";
        }
    }
}
