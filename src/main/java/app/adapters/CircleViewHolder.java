/*
 * Holder for one circle row that styles it by whether its index is the adapter's remembered last
 * index.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltania.gratitudeplus.R;

import app.binding.RowCircleItemBinding;

public final class CircleViewHolder extends RecyclerView.ViewHolder {
    public final CircleListAdapter adapter;
    public final RowCircleItemBinding binding;

    public CircleViewHolder(CircleListAdapter circleListAdapter, RowCircleItemBinding circleItemBinding) {
        super(circleItemBinding.getRoot());
        this.adapter = circleListAdapter;
        this.binding = circleItemBinding;
    }

    /**
     * The selected case sets one background, on the name when highlightName is true and on the
     * icon otherwise, and bolds the subtitle; the other view keeps whatever background it already
     * had.
     */
    public final void applySelection(RowCircleItemBinding circleItemBinding, int i, Context context, boolean highlightName) {
        // Example: with lastIndex 2, the row at index 2 takes the selected look, and rows 0, 1 and
        // 3 take the plain look.
        if (i == this.adapter.getLastIndex()) {
            if (highlightName) {
                circleItemBinding.nameText.setBackgroundResource(R.drawable.bg_circles_item_selected);
            } else {
                circleItemBinding.circleIcon.setBackgroundResource(R.drawable.bg_circles_item_selected);
            }
            circleItemBinding.subtitleText.setTypeface(ResourcesCompat.getFont(context, R.font.sf_bold));
        } else {
            // The unselected branch resets both backgrounds, so a recycled row that was selected
            // loses its highlight on either view.
            circleItemBinding.nameText.setBackgroundResource(R.drawable.bg_circles_item);
            circleItemBinding.circleIcon.setBackgroundResource(R.drawable.bg_circles_item);
            Typeface font = ResourcesCompat.getFont(context, R.font.sf_regular);
            circleItemBinding.subtitleText.setTypeface(font);
        }
    }
}
