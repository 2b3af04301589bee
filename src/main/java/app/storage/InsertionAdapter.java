/*
 * Binds Affirmation, Circle or FavoriteGratitude objects into INSERT OR REPLACE statements for
 * Room, one entity kind per instance as chosen by type. Room compiles the SQL from createQuery and
 * calls bind for each object to insert, so the parameter indices set in bind must follow the
 * column order written in createQuery; a row whose primary key already exists is replaced.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltania.gratitudeplus.models.Affirmation;
import com.daltania.gratitudeplus.models.Circle;
import com.daltania.gratitudeplus.models.FavoriteGratitude;

public final class InsertionAdapter extends EntityInsertionAdapter {
    // Selects the entity handled: 0 = Affirmation, 1 = Circle, otherwise FavoriteGratitude
    public final int type;

    public InsertionAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.type) {
            case 0:
                Affirmation affirmation = (Affirmation) obj;
                if (affirmation.getRoomId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    // The Integer roomId is widened to long; a null roomId stays NULL, which
                    // SQLite turns into a freshly assigned id on insert.
                    supportSQLiteStatement.bindLong(1, (long)affirmation.getRoomId().intValue());
                }
                if (affirmation.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, affirmation.getTitle());
                }
                if (affirmation.getScheduledWorkId() == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, affirmation.getScheduledWorkId());
                    return;
                }
            case 1:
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
                    // The timestamp goes in as a double to match the REAL column.
                    supportSQLiteStatement.bindDouble(7, (double)circle.getTimestamp());
                }
                // SQLite has no boolean type, so sharingEnabled is stored as 1 for true and 0 for
                // false; a shared circle writes 1.
                supportSQLiteStatement.bindLong(8, circle.getSharingEnabled() ? 1L : 0L);
                return;
            default:
                // Any type other than 0 or 1 lands here and binds only the text key.
                FavoriteGratitude favoriteGratitude = (FavoriteGratitude) obj;
                if (favoriteGratitude.getGratitudeId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, favoriteGratitude.getGratitudeId());
                }
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // The three placeholders map to indices 1 to 3 in bind, in this column order.
                return "INSERT OR REPLACE INTO `Affirmation` (`roomId`,`title`,`scheduledWorkId`) VALUES (?,?,?)";
            case 1:
                // Eight placeholders: roomId is index 1 and sharingEnabled is index 8, as bound in
                // case 1.
                return "INSERT OR REPLACE INTO `Circle` (`roomId`,`id`,`adminName`,`circleName`,`circleCode`,`initials`,`timestamp`,`sharingEnabled`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `FavoriteGratitude` (`gratitudeId`) VALUES (?)";
        }
    }
}
