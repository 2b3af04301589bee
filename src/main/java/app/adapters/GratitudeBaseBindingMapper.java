package app.adapters;

import app.binding.RowJournalBinding;
import app.ui.handlers.ActionDispatcher;

import rx.functions.Func1;

/**
 * Rx mapper that ignores the event and returns the dispatcher's target as RowJournalBinding;
 * the cast throws if target is another type.
 */
public final class GratitudeBaseBindingMapper implements Func1 {
    public final int variant;
    public final ActionDispatcher dispatcher;

    public GratitudeBaseBindingMapper(ActionDispatcher actionDispatcher, int i) {
        this.variant = i;
        this.dispatcher = actionDispatcher;
    }

    // Every variant maps the emitted event to the dispatcher's binding.
    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        switch (this.variant) {
            case 0:
                ActionDispatcher actionDispatcher = this.dispatcher;
                // Casting to Void means the event must be null.
                Void value = (Void) obj;
                return (RowJournalBinding) actionDispatcher.getValue();
            default:
                ActionDispatcher actionDispatcher2 = this.dispatcher;
                Void value2 = (Void) obj;
                return (RowJournalBinding) actionDispatcher2.getValue();
        }
    }
}
