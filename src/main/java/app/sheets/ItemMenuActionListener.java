/*
 * Converts a tap on an AffirmationOptionsSheet menu entry into an AffirmationOptionClick pushed to
 * the sheet's clickSubject, and then closes the sheet. The option is fixed by the actionId given
 * at construction, and the invoke argument is ignored.
 */
package app.sheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemMenuActionListener implements Function1 {
    /**
     * Picks the option: 0 DELETE, 1 REMIND, 2 EDIT, 3 SHARE, and any other value only dismisses.
     * The numbering belongs to this sheet: id 1 means EDIT in DetailMenuActionListener but REMIND
     * here.
     */
    public final int actionId;
    public final AffirmationOptionsSheet owner;

    public ItemMenuActionListener(AffirmationOptionsSheet affirmationOptionsSheet, int actionId) {
        this.actionId = actionId;
        this.owner = affirmationOptionsSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        AffirmationOptionsSheet affirmationOptionsSheet = this.owner;
        int actionId = this.actionId;
        switch (actionId) {
            case 0:
                // The click is emitted before dismissIfVisible, so subscribers receive it within
                // the same call that closes the sheet.
                affirmationOptionsSheet.clickSubject.onNext(AffirmationOptionClick.DELETE);
                affirmationOptionsSheet.dismissIfVisible();
                return unit;
            case 1:
                affirmationOptionsSheet.clickSubject.onNext(AffirmationOptionClick.REMIND);
                affirmationOptionsSheet.dismissIfVisible();
                return unit;
            case 2:
                affirmationOptionsSheet.clickSubject.onNext(AffirmationOptionClick.EDIT);
                affirmationOptionsSheet.dismissIfVisible();
                return unit;
            case 3:
                affirmationOptionsSheet.clickSubject.onNext(AffirmationOptionClick.SHARE);
                affirmationOptionsSheet.dismissIfVisible();
                return unit;
            default:
                // Reads the sheet's argument key; the value is not used.
                String argKey = AffirmationOptionsSheet.ARG_AFFIRMATION;
                affirmationOptionsSheet.dismissIfVisible();
                return unit;
        }
    }
}
