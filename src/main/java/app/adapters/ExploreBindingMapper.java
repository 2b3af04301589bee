/*
 * In an Rx chain, this replaces each event with the row binding held by the ActionDispatcher, so
 * subscribers after the map act on that binding. The incoming event is only cast and is otherwise
 * unused.
 */
package app.adapters;

import app.binding.RowExploreBinding;
import app.ui.handlers.ActionDispatcher;

import rx.functions.Func1;

/**
 * Rx mapper with three variants, all returning the dispatcher's target as RowExploreBinding.
 * The cast throws if target is another type.
 */
public final class ExploreBindingMapper implements Func1 {
    /**
     * Selects a switch branch, and any value other than 0 or 1 takes the default branch.
     */
    public final int variant;
    public final ActionDispatcher dispatcher;

    public ExploreBindingMapper(ActionDispatcher actionDispatcher, int i) {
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
                // getValue is read when the event arrives rather than at construction, so whatever
                // binding the dispatcher holds at that moment is returned.
                return (RowExploreBinding) actionDispatcher.getValue();
            case 1:
                ActionDispatcher actionDispatcher2 = this.dispatcher;
                Void value2 = (Void) obj;
                return (RowExploreBinding) actionDispatcher2.getValue();
            default:
                ActionDispatcher actionDispatcher3 = this.dispatcher;
                Void value3 = (Void) obj;
                return (RowExploreBinding) actionDispatcher3.getValue();
        }
    }
}
