/*
 * Click handler for a circle row. invoke posts to one of the adapter's four subjects, chosen by
 * mode, then updates the remembered index and refreshes the rows so each holder can restyle itself
 * through applySelection.
 */
package app.adapters;

import app.binding.RowCircleItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SelectionCallback implements Function1 {
    public final CircleListAdapter adapter;
    public final int mode;
    public final RowCircleItemBinding binding;
    public final CircleViewHolder holder;

    public SelectionCallback(CircleListAdapter circleListAdapter, int i, RowCircleItemBinding circleItemBinding, CircleViewHolder circleViewHolder) {
        this.adapter = circleListAdapter;
        this.mode = i;
        this.binding = circleItemBinding;
        this.holder = circleViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only null passes this cast, because Void has no instances.
        Void value = (Void) obj;
        Unit unit = Unit.INSTANCE;
        // Modes 1, 2 and 4 post Unit, and mode 3 posts the row's bound circle; any other mode
        // posts nothing but still runs the update below.
        switch (this.mode) {
            case 1:
                this.adapter.getClickSubject().setValue(unit);
                break;
            case 2:
                this.adapter.getLongClickSubject().setValue(unit);
                break;
            case 3:
                this.adapter.getAddSubject().setValue(this.binding.mCircle);
                break;
            case 4:
                this.adapter.getSelectSubject().setValue(unit);
                break;
        }
        // The last item is not remembered as the selected one.
        if (this.holder.getBindingAdapterPosition() != this.adapter.getItemCount() - 1) {
            // getBindingAdapterPosition returns -1 for an unbound holder, and that value would be
            // stored here as it is.
            this.adapter.setLastIndex(this.holder.getBindingAdapterPosition());
        }
        // Refreshes count minus one rows starting at 0, so the last row is left alone; with 5
        // items, rows 0 to 3 rebind.
        this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount() - 1);
        return unit;
    }
}
