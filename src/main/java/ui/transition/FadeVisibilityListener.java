/*
 * Sets view visibility around an animation: with show true, at the start exitingView turns visible
 * and enteringView invisible at zero alpha; with show false, at the end exitingView is hidden and
 * enteringView restored fully opaque.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeVisibilityListener extends AnimatorListenerAdapter {
    public final View exitingView;
    public final View enteringView;
    public final boolean show;

    public FadeVisibilityListener(boolean show, View exitingView, View enteringView) {
        this.show = show;
        this.exitingView = exitingView;
        this.enteringView = enteringView;
    }

    public void onAnimationStart(Animator animation) {
        if (this.show) {
            this.exitingView.setVisibility(View.VISIBLE);
            this.enteringView.setAlpha(0.0f);
            this.enteringView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Android also calls this after a cancel, so the hiding still applies.
     */
    public void onAnimationEnd(Animator animation) {
        if (!this.show) {
            this.exitingView.setVisibility(View.INVISIBLE);
            this.enteringView.setAlpha(1.0f);
            this.enteringView.setVisibility(View.VISIBLE);
        }
    }
}
