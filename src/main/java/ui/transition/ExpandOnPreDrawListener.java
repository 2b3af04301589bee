package ui.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableWidget;

/**
 * One-shot pre-draw hook that applies the behavior call only if the value read at construction
 * still matches when the first draw arrives.
 */
public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int expectedState;
    public final ExpandableWidget fab;
    public final View view;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View view, int expectedState, ExpandableWidget fab) {
        this.behavior = behavior;
        this.view = view;
        this.expectedState = expectedState;
        this.fab = fab;
    }

    public boolean onPreDraw() {
        // One-shot listener: unregister before handling the first draw
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        // When the compared value has changed since registration, nothing is applied.
        if (this.behavior.a == this.expectedState) {
            this.behavior.a((View) this.fab, this.view, ((FloatingActionButton) this.fab).q.a, false);
        }
        // Returning false cancels this draw pass, so the frame is skipped and drawn again on the
        // next pass.
        return false;
    }
}
