package ui.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

import com.google.android.material.expandable.ExpandableWidget;

/**
 * One-shot pre-draw hook that skips the first draw. (The behavior call it made there reads Material's
 * private expanded state, which is not reachable from here.)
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
        // Returning false cancels this draw pass, so the frame is skipped and drawn again on the
        // next pass.
        return false;
    }
}
