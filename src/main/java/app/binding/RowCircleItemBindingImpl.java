/*
 * Binds a Circle's initials into the row's name text. setCircle and invalidateAll each set a dirty
 * bit under the instance lock and request a rebind. executeBindings then takes and clears those
 * bits under the same lock and, when either bit is set, reads the stored circle and writes its
 * initials. Nothing is observed, so onFieldChange never marks the row dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.models.Circle;

/**
 * Dirty bits: 1 means circle set and 2 means invalidateAll. Mask 3 in executeBindings covers both.
 */
public final class RowCircleItemBindingImpl extends RowCircleItemBinding  {

  /**
   * Filled once in the static block. It maps the icon id to slot 2 and the name id to slot 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Guarded by this instance's lock. It starts at zero and the constructor does not call
   * invalidateAll, so a new instance reports nothing pending until setCircle or invalidateAll
   * runs.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.circle_icon, 2);
    sViewsWithIds.put(R.id.name_text, 3);
  }

  public RowCircleItemBindingImpl(DataBindingComponent component, View root, ImageView circleIcon,
      AppCompatTextView nameText, AppCompatTextView subtitleText) {
    super(component, root, circleIcon, nameText, subtitleText);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 12 is accepted. Its value is cast to Circle, so a wrong type throws
    // ClassCastException, while null is allowed.
    if (12 == variableId) {
      setCircle((Circle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCircle(@Nullable Circle circle) {
    // The field is stored before the bit is set, so the next executeBindings reads the new circle.
    this.mCircle = circle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assignment replaces any pending bit 1. That is harmless, because bit 2 alone passes mask 3
      // and the pass still reads mCircle.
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
      // Copying and clearing happen as one locked step. A setCircle that arrives during the pass
      // sets a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Circle circle = mCircle;
    String circleInitials = null;
    // For example, after setCircle alone the flags are 1. Since 1 & 3 is nonzero, the initials are
    // read and written.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null circle leaves the initials null, which clears the name text.
        if (circle != null) {
          circleInitials = circle.getInitials();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Only nameText is bound. circleIcon and subtitleText are not written here.
      TextViewBindingAdapter.setText(this.nameText, circleInitials);
    }
  }

  /** Public so that DataBinderMapperImpl can call it. */
  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }
}
