/*
 * Declares the learning-center binding contract. A subclass passes its local slot count to
 * ViewDataBinding and implements setFragment. bind returns the concrete binding for an inflated
 * root through DataBindingUtil.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltania.gratitudeplus.fragments.profile.LearningCenterFragment;

/**
 * Base for the learning-center binding. It holds the fragment that subclasses receive through
 * setFragment and use for their click handling.
 */
public abstract class FragmentLearningCenterBinding extends ViewDataBinding {

  /**
   * Null until setFragment stores a fragment.
   */
  public LearningCenterFragment fragment;
  @SuppressWarnings("all") public static final int NO_ID = 0;
  public FragmentLearningCenterBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  public abstract void setFragment(LearningCenterFragment fragment);

  public static FragmentLearningCenterBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
