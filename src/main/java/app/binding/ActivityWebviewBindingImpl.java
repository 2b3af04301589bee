/*
 * Concrete web-view binding with no variables. invalidateAll and executeBindings only set and
 * clear a dirty bit under the instance lock, and hasPendingBindings reports whether that bit is
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.daltania.gratitudeplus.R;

/**
 * Nothing is bound. Views are only looked up by id: toolbar at 1, back button at 2, title at 3 and
 * web view at 4.
 */
public final class ActivityWebviewBindingImpl extends ActivityWebviewBinding  {

  /**
   * The toolbar gets a slot but no field, because the base constructor takes only the other three
   * views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at zero and the constructor never invalidates, so a new instance has no pending
   * bindings.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.back_btn, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.web_view, 4);
  }

  public ActivityWebviewBindingImpl(DataBindingComponent component, View root, ImageButton backButton,
      TextView toolbarTitle, WebView webView) {
    super(component, root, backButton, toolbarTitle, webView);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as set while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 1 just marks a pending pass. executeBindings clears it without touching any view.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /** Public so that DataBinderMapperImpl can call it. */
  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }
}
