/*
 * Static bridge over a protected library method; this class itself is never instantiated.
 */
package com.daltania.gratitudeplus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Lets DataBinderMapperImpl, which is no binding, reach ViewDataBinding.mapBindings (protected
 * there, meant for generated bindings).
 */
abstract class BindingMaps extends ViewDataBinding {
  /**
   * The super call only satisfies Java's constructor chain, and being private keeps the abstract
   * class from being subclassed elsewhere.
   */
  private BindingMaps() {
    super((Object) null, null, 0);
  }

  public static Object[] mapBindings(DataBindingComponent component, View root, int count,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(component, root, count, includes, viewsWithIds);
  }
}
