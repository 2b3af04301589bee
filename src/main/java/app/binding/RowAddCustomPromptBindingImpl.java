/*
 * A prompt-row binding with no variables and no view updates, built on DialogBaseBinding with its
 * three constructor arguments passed up unchanged. Its only state is a dirty flag: invalidateAll
 * sets it to 0x1 and requests a rebind, hasPendingBindings reads it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.daltania.gratitudeplus.R;

/**
 * Binding with no variables. add_prompt_text is mapped to slot 1.
 */
public final class RowAddCustomPromptBindingImpl extends DialogBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_prompt_text, 1);
  }

  /**
   * The local field count comes from the caller; onFieldChange ignores every slot whatever that
   * count is.
   */
  public RowAddCustomPromptBindingImpl(Object bindingComponent, View rootView, int localFieldCount) {
    super(bindingComponent, rootView, localFieldCount);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every variable id, so any variable looks accepted although it is dropped.
    return true;
  }

  /**
   * dirtyFlags has no initializer, so this stays false after construction until invalidateAll
   * runs.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the flag and binds nothing.
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public long dirtyFlags;
}
