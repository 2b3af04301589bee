/*
 * Turns a tap on a GratitudeOptionsSheet menu entry into a GratitudeOption emitted on that sheet's
 * clickSubject, and then dismisses the sheet. Each instance is bound at construction to one sheet
 * and one fixed actionId, so every invoke call on it yields the same option. The argument passed
 * to invoke is ignored.
 */
package app.sheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailMenuActionListener implements Function1 {
    /**
     * Picks the option: 0 DELETE, 1 EDIT, 2 SHARE, 3 DETAILS. Any other value only dismisses the
     * sheet.
     */
    public final int actionId;
    public final GratitudeOptionsSheet owner;

    public DetailMenuActionListener(GratitudeOptionsSheet gratitudeOptionsSheet, int actionId) {
        this.actionId = actionId;
        this.owner = gratitudeOptionsSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int actionId = this.actionId;
        GratitudeOptionsSheet gratitudeOptionsSheet = this.owner;
        switch (actionId) {
            case 0:
                gratitudeOptionsSheet.clickSubject.onNext(GratitudeOption.DELETE);
                gratitudeOptionsSheet.dismissIfVisible();
                return Unit.INSTANCE;
            case 1:
                gratitudeOptionsSheet.clickSubject.onNext(GratitudeOption.EDIT);
                gratitudeOptionsSheet.dismissIfVisible();
                return Unit.INSTANCE;
            case 2:
                gratitudeOptionsSheet.clickSubject.onNext(GratitudeOption.SHARE);
                gratitudeOptionsSheet.dismissIfVisible();
                return Unit.INSTANCE;
            case 3:
                gratitudeOptionsSheet.clickSubject.onNext(GratitudeOption.DETAILS);
                gratitudeOptionsSheet.dismissIfVisible();
                return Unit.INSTANCE;
            // Ids outside 0..3, such as 7 or -1, emit nothing and just close the sheet.
            default:
                gratitudeOptionsSheet.dismissIfVisible();
                return Unit.INSTANCE;
        }
    }
}
