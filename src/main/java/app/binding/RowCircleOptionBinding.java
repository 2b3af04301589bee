/*
 * Abstract base holding a CircleOption for a subclass to bind. The constructor forwards the
 * component, root and local slot count to ViewDataBinding unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapters.CircleOption;

/**
 * Base for layouts bound to a CircleOption, which subclasses keep in selection.
 */
public abstract class RowCircleOptionBinding extends ViewDataBinding {
  public CircleOption selection;

  public RowCircleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelection(CircleOption selection);
}
