/*
 * Maps a tap on an ExploreFeedOptionsSheet entry to a FeedGratitudeOption on the sheet's
 * clickSubject, and then dismisses the sheet. Each instance holds one sheet and one actionId.
 * invoke ignores its argument and always returns Unit.
 */
package app.sheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoteMenuActionListener implements Function1 {
    /**
     * Picks the option: 0 SEND_NOTE, 1 SHARE, 2 REPORT. Ids such as 3 or -1 fall to the default,
     * which emits nothing.
     */
    public final int actionId;
    public final ExploreFeedOptionsSheet owner;

    public NoteMenuActionListener(ExploreFeedOptionsSheet exploreFeedOptionsSheet, int actionId) {
        this.actionId = actionId;
        this.owner = exploreFeedOptionsSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        ExploreFeedOptionsSheet exploreFeedOptionsSheet = this.owner;
        int actionId = this.actionId;
        // Every branch ends in dismissIfVisible, so the sheet closes whether or not an option was
        // emitted.
        switch (actionId) {
            case 0:
                exploreFeedOptionsSheet.clickSubject.onNext(FeedGratitudeOption.SEND_NOTE);
                exploreFeedOptionsSheet.dismissIfVisible();
                return unit;
            case 1:
                exploreFeedOptionsSheet.clickSubject.onNext(FeedGratitudeOption.SHARE);
                exploreFeedOptionsSheet.dismissIfVisible();
                return unit;
            case 2:
                exploreFeedOptionsSheet.clickSubject.onNext(FeedGratitudeOption.REPORT);
                exploreFeedOptionsSheet.dismissIfVisible();
                return unit;
            default:
                // Reads the sheet's argument key; the value is not used.
                String argKey = ExploreFeedOptionsSheet.ARG_GRATITUDE;
                exploreFeedOptionsSheet.dismissIfVisible();
                return unit;
        }
    }
}
