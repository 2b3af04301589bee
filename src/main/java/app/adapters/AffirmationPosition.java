/*
 * Immutable pair of an affirmation and an int position, both fixed at construction.
 */
package app.adapters;

import com.daltania.gratitudeplus.models.Affirmation;

public final class AffirmationPosition {
    public final Affirmation affirmation;
    public final int position;

    public AffirmationPosition(Affirmation affirmation, int i) {
        this.affirmation = affirmation;
        this.position = i;
    }
}
