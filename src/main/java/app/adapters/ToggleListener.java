/*
 * Passes a compound button's checked state straight on to the owning ShareCirclesAdapter.
 */
package app.adapters;

import android.widget.CompoundButton;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ShareCirclesAdapter owner;

    public ToggleListener(ShareCirclesAdapter shareCirclesAdapter) {
        this.owner = shareCirclesAdapter;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Runs on every checked change, including ones made in code through setChecked, not only
        // on user taps.
        this.owner.setSelectionEnabled(isChecked);
    }
}
