/*
 * The narrow view of a host fragment that presenters call, so presenters depend on these four
 * calls rather than on a concrete fragment.
 */
package app.navigation;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;

/**
 * What a presenter may ask of the fragment that hosts it. BaseFragment implements it with its
 * Fragment methods.
 */
public interface FragmentHost {
    Context getContext();

    FragmentActivity getActivity();

    String getString(int resId);

    /**
     * Returns the app's own activity type, while getActivity gives the plain FragmentActivity.
     */
    BaseActivity hostActivity();
}
