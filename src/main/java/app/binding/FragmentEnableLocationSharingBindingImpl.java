/*
 * Drives a button's label and click listeners from dirty bits. Variable 14 and observable slot 0
 * accept only null, and slot 1 holds an ObservableBoolean whose field-0 changes set bit 2.
 * setVariable, onFieldChange and invalidateAll mark bits under the object's lock and request a
 * rebind. executeBindings takes the bits, writes a fixed string resource as the button text and
 * clears click listeners as the masks require.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.rafakob.drawme.DrawMeButton;
import com.daltania.gratitudeplus.R;

/**
 * Dirty bits: 1 means variable 14 was set, 2 means observable slot 1 changed, and 4 means
 * invalidateAll. executeBindings reads and clears all of them.
 */
public final class FragmentEnableLocationSharingBindingImpl extends InputBinding {
  /**
   * Keys are view ids and values are slot indices 3 to 16. Slots 0 to 2 are not listed here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * It starts at 0, and the constructor calls neither invalidateAll nor setVariable, so
   * hasPendingBindings stays false until one of them runs.
   */
  public long mDirtyFlags;

  static {
    // Maps each view id to its index in the bindings array.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.toolbar_title, 4);
    sViewsWithIds.put(R.id.explore_sample_layout, 5);
    sViewsWithIds.put(R.id.location_text, 6);
    sViewsWithIds.put(R.id.share_icon, 7);
    sViewsWithIds.put(R.id.heart_icon, 8);
    sViewsWithIds.put(R.id.options_icon, 9);
    sViewsWithIds.put(R.id.counter_text, 10);
    sViewsWithIds.put(R.id.separator1, 11);
    sViewsWithIds.put(R.id.counter_text2, 12);
    sViewsWithIds.put(R.id.separator2, 13);
    sViewsWithIds.put(R.id.counter_text3, 14);
    sViewsWithIds.put(R.id.name_not_display_text, 15);
    sViewsWithIds.put(R.id.share_city_text, 16);
  }

  /**
   * The constructor only passes the two views to InputBinding. Nothing here maps views or
   * schedules a first rebind.
   */
  public FragmentEnableLocationSharingBindingImpl(DataBindingComponent component, View root, DrawMeButton btnSwitch, TextView txtInterval) {
    super(component, root, btnSwitch, txtInterval);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
    // Variable 14 accepts only null. Any other value throws instead of returning false.
    if (14 == variableId) {
      // only null can be bound to this variable
      if (variable != null) {
        throw new ClassCastException();
      }
      // Slot 0 is unregistered before bit 1 is set, so an earlier observable stops scheduling
      // rebinds.
      updateRegistration(0, (Observable) null);
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This replaces all bits with 4. Bit 4 is inside both masks (7 and 5) in executeBindings, so
      // every view is still refreshed.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // only null can be observed in this slot
        if (observable != null) {
          throw new ClassCastException();
        }
        // With the required null observable, only fieldId 0 has an effect, and it sets the same
        // bit 1 that setVariable sets.
        return markDirty(fieldId);
      }
      case 1: {
        // The cast throws ClassCastException if slot 1 holds anything other than an
        // ObservableBoolean. The boolean's value is never read.
        ObservableBoolean observableBoolean = (ObservableBoolean) observable;
        boolean changed = false;
        // Only fieldId 0 counts as a change. Other ids return false and schedule nothing.
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 2L;
            changed = true;
          }
        }
        return changed;
      }
    }
    return false;
  }

  /**
   * Only fieldId 0 marks bit 1. Any other field id leaves the flags unchanged.
   */
  public final boolean markDirty(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Flags are read and cleared under the lock, so changes made during binding set fresh bits
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Mask 7 covers bits 1, 2 and 4, so any recorded change refreshes the text. For example, flags
    // 2 give 2 & 7 = 2, so the text is set, but 2 & 5 = 0, so the listeners are left alone.
    long changedFlags = dirtyFlags & 7L;
    int buttonText;
    if (changedFlags != 0L) {
      // Slot 1 is unregistered whenever bit 1, 2 or 4 is set.
      updateRegistration(1, (Observable) null);
      if (changedFlags != 0L) {
        dirtyFlags |= 8L;
      }
      // The text is a constant resource id, so every pass writes the same string whichever bit
      // fired.
      buttonText = R.string.shareLoc_enableSharing_button_text;
    } else {
      buttonText = 0;
    }
    // Mask 5 covers bits 1 and 4. Click listeners are cleared when variable 14 is set or
    // everything is invalidated, but not when only slot 1 changed.
    if ((dirtyFlags & 5L) != 0L) {
      ((DrawMeButton) label).setOnClickListener(null);
      ((TextView) exclamationLabel).setOnClickListener(null);
    }
    // When nothing is dirty, buttonText is 0, but this block is skipped, so setText never receives
    // 0.
    if ((dirtyFlags & 7L) != 0L) {
      ((DrawMeButton) label).setText(buttonText);
    }
  }

  /** Public so that DataBinderMapperImpl can call it. */
  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }
}
