/*
 * Reacts to a choice in a ViewAllPlansSheet by emitting the chosen plan on the sheet's
 * closeSubject and closing the sheet. The actionId, fixed at construction, picks the plan, and the
 * invoke argument is ignored.
 */
package app.sheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlanSelectionListener implements Function1 {
    /**
     * 0 closes without emitting, 1 emits YEARLY and 2 emits MONTHLY. Every other id, such as 3 or
     * 9, emits FAMILY, so only 0 leaves subscribers without a value.
     */
    public final int actionId;
    public final ViewAllPlansSheet owner;

    public PlanSelectionListener(ViewAllPlansSheet viewAllPlansSheet, int actionId) {
        this.actionId = actionId;
        this.owner = viewAllPlansSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int actionId = this.actionId;
        ViewAllPlansSheet viewAllPlansSheet = this.owner;
        switch (actionId) {
            case 0:
                viewAllPlansSheet.dismissIfVisible();
                return Unit.INSTANCE;
            case 1:
                viewAllPlansSheet.closeSubject.onNext(SingleValueListener.YEARLY);
                viewAllPlansSheet.dismissIfVisible();
                return Unit.INSTANCE;
            case 2:
                viewAllPlansSheet.closeSubject.onNext(SingleValueListener.MONTHLY);
                viewAllPlansSheet.dismissIfVisible();
                return Unit.INSTANCE;
            default:
                viewAllPlansSheet.closeSubject.onNext(SingleValueListener.FAMILY);
                viewAllPlansSheet.dismissIfVisible();
                return Unit.INSTANCE;
        }
    }
}
