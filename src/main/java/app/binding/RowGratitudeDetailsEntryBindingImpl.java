/*
 * Binds one CharSequence into an entry row's secondary text view. setText stores the value and
 * sets bit 1, and invalidateAll sets bit 2, each under the instance lock and followed by a rebind
 * request. executeBindings takes and clears the bits and writes the stored text when either is
 * set. The details binding includes this layout three times as CounterBinding rows.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltania.gratitudeplus.R;

/**
 * Dirty bits: 1 means text set and 2 means invalidateAll. Mask 3 in executeBindings covers both.
 */
public final class RowGratitudeDetailsEntryBindingImpl extends CounterBinding  {

  /**
   * Filled once in the static block. It maps the counter text id to slot 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Guarded by this instance's lock. It starts at zero, so a new instance reports nothing pending
   * until setText or invalidateAll runs.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.counter_text, 2);
  }

  public RowGratitudeDetailsEntryBindingImpl(DataBindingComponent component, View root, TextView primaryText,
      TextView secondaryText) {
    super(component, root, primaryText, secondaryText);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 7 is accepted. A value that is not a CharSequence throws ClassCastException.
    if (7 == variableId) {
      // Null passes the cast and clears the secondary text on the next pass.
      setText((CharSequence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setText(@Nullable CharSequence text) {
    this.mText = text;
    // The text is stored before the bit, so the next pass reads the new value.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bit 1. Bit 2 alone still passes mask 3, so the stored text is written
      // anyway.
      mDirtyFlags = 2;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setText during the pass sets a new bit and schedules
      // another pass, so the new text is not lost.
      mDirtyFlags = 0;
    }
    CharSequence text = mText;
    if ((dirtyFlags & 0x3L) != 0) {
        // Only secondaryText is written, and null clears it. primaryText keeps its layout value.
        TextViewBindingAdapter.setText(this.secondaryText, text);
    }
  }

  /** Public so that DataBinderMapperImpl can call it. */
  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }
}
