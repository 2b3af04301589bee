package app.adapters;

import app.binding.CircleItemBinding;

import functions.Callback2;
import lang.Unit;

/**
 * Routes a circle item event to the adapter subject picked by mode. Any other mode only updates
 * the selection.
 */
public final class SelectionCallback implements Callback2 {
    public final CircleListAdapter adapter;
    public final int mode;
    public final CircleItemBinding binding;
    public final CircleViewHolder holder;

    public SelectionCallback(CircleListAdapter circleListAdapter, int i, CircleItemBinding circleItemBinding, CircleViewHolder circleViewHolder) {
        this.adapter = circleListAdapter;
        this.mode = i;
        this.binding = circleItemBinding;
        this.holder = circleViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Void value = (Void) obj;
        Unit unit = Unit.instance;
        switch (this.mode) {
            case 1:
                this.adapter.clickSubject.setValue(unit);
                break;
            case 2:
                this.adapter.longClickSubject.setValue(unit);
                break;
            case 3:
                // Only mode 3 emits data, the bound circle, instead of Unit.
                this.adapter.addSubject.setValue(this.binding.circle);
                break;
            case 4:
                this.adapter.selectSubject.setValue(unit);
                break;
        }
        // The last item is not remembered as the selected one.
        if (this.holder.getBindingAdapterPosition() != this.adapter.itemCount - 1) {
            // An unbound holder reports -1, which clears the selection.
            this.adapter.lastIndex = this.holder.getBindingAdapterPosition();
        }
        // Count is itemCount - 1, so the last item is not redrawn. With 5 items, positions 0 to 3
        // refresh.
        this.adapter.notifyItemRangeChanged(0, this.adapter.itemCount - 1);
        return unit;
    }
}
