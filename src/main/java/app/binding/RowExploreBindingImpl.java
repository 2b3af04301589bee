/*
 * Binds a Gratitude's extra text into a details view and drives three included entry rows. The
 * constructor maps ten slots from the root, registers the rows as contained bindings and
 * invalidates everything. setGratitude, invalidateAll and the row change callbacks each set a
 * dirty bit under the instance lock. executeBindings takes those bits, writes the more-text view
 * only when a gratitude or full invalidate is pending, and then runs each row's own pass. Because
 * the rows keep separate flags, invalidation, pending checks and the lifecycle owner are forwarded
 * to all three.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.models.Gratitude;

import app.ui.GreetingUtilsKt;

import java.util.List;

/**
 * Dirty bits: 1, 2 and 4 mean the first, second and third entry changed. 8 means the gratitude was
 * set and 32 means invalidateAll. Mask 0x28 covers 8 and 32.
 */
public final class RowExploreBindingImpl extends RowExploreBinding  {

  /**
   * Built once in the static block. It tells mapBindings which slots hold included layouts, so a
   * CounterBinding is created for each row.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the location label and the three button ids to slots 6 to 9.
   */
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final TextView mboundView2;

  /**
   * Every bit is set until the private constructor's invalidateAll replaces the value with 32.
   */
  public long mDirtyFlags = -1L;

  static {
    // Ten binding slots. 0 and 1 are the two layouts, 2 is the more-text view, 3 to 5 are the
    // entry rows, and 6 to 9 are views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The three rows are included under slot 1 and land at indexes 3, 4 and 5. The constructor
    // passes them as first, second and third entry.
    sIncludes.setIncludes(1, 
        new String[] {
        "row_gratitude_details_entry",
          "row_gratitude_details_entry",
          "row_gratitude_details_entry"},
        new int[] {3, 4, 5},
        new int[] {R.layout.row_gratitude_details_entry,
          R.layout.row_gratitude_details_entry,
          R.layout.row_gratitude_details_entry});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.location_text, 6);
    sViewsWithIds.put(R.id.share_icon, 7);
    sViewsWithIds.put(R.id.heart_icon, 8);
    sViewsWithIds.put(R.id.options_icon, 9);
  }

  public RowExploreBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Maps all ten slots in one call, using the include and id tables built in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private RowExploreBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Indexes follow the id table. 8 goes to heartIcon, 6 to locationText, 9 to optionsIcon and 7
    // to shareIcon, while 3 to 5 become the three entry rows.
    super(bindingComponent, root, (ImageButton) bindings[8], (TextView) bindings[6], (ImageButton) bindings[9], 
            (CounterBinding) bindings[3], (CounterBinding) bindings[4], (CounterBinding) bindings[5], (ImageButton) bindings[7]);
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // The more-text view is kept here because it is the only view this binding writes directly.
    this.mboundView2 = (TextView) bindings[2];
    mboundView2.setTag(null);
    // Each row is registered as contained, so its rebind requests go through this binding.
    setContainedBinding(firstEntry);
    setContainedBinding(secondEntry);
    setContainedBinding(thirdEntry);
    setRootTag(root);
    // Marks everything dirty, including the rows, so the first pass binds all views.
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 12 sets the gratitude, and id 20 is accepted with its value ignored. Any other id returns
    // false.
    if (12 == variableId) {
      // A value that isn't a Gratitude throws ClassCastException. Null is stored and clears the
      // more-text view on the next pass.
      setGratitude((Gratitude) variable);
    }
    else if (20 == variableId) {
      // the value is type-checked but not used by this layout
      GreetingUtilsKt ordinalSuffix = (GreetingUtilsKt) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setGratitude(@Nullable Gratitude gratitude) {
    this.gratitude = gratitude;
    synchronized(this) {
      // OR keeps any row bits already pending. Bit 8 lies inside mask 0x28, so the next pass
      // rewrites the more-text view.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 32 alone is enough, since it is inside mask 0x28.
      mDirtyFlags = 32;
    }
    // The rows keep their own flags, so they must be invalidated separately.
    firstEntry.invalidateAll();
    secondEntry.invalidateAll();
    thirdEntry.invalidateAll();
    // This binding's own pass is requested last, after all three rows have been marked dirty.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any row counts, because each row holds its own dirty flags.
    if (firstEntry.hasPendingBindings()) {
      return true;
    }
    if (secondEntry.hasPendingBindings()) {
      return true;
    }
    if (thirdEntry.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The rows get the same owner, so their lifecycle follows this binding's.
    super.setLifecycleOwner(lifecycleOwner);
    firstEntry.setLifecycleOwner(lifecycleOwner);
    secondEntry.setLifecycleOwner(lifecycleOwner);
    thirdEntry.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        // Slots 0 to 2 map to the three rows. Their bits 1, 2 and 4 lie outside mask 0x28, so they
        // do not rebind the more-text view.
        CounterBinding entry = (CounterBinding) observable;
        // The helper returns true only for fieldId 0, and that result tells the caller a rebind is
        // needed.
        return onChangeFirstEntry(fieldId);
      }
      case 1 : {
        CounterBinding entry = (CounterBinding) observable;
        return onChangeSecondEntry(fieldId);
      }
      case 2 : {
        CounterBinding entry = (CounterBinding) observable;
        // Slot 2 is handled inline with the same rule: fieldId 0 sets bit 4, and any other id
        // leaves the flags unchanged.
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  /**
   * Called from onFieldChange for slot 1. Returning inside the synchronized block still releases
   * the lock on exit.
   */
  public final boolean onChangeSecondEntry(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Called from onFieldChange for slot 0. Bit 1 lies outside the mask, so it only keeps
   * hasPendingBindings true until the next pass.
   */
  public final boolean onChangeFirstEntry(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and cleared under the lock, so changes arriving mid-pass are kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Gratitude gratitude = this.gratitude;
    List<String> entries = null;
    String gratitudeMoreText = null;
    // These defaults matter only when the mask check passes, because the view is written only
    // then.
    int moreTextVisibility = 0;

    if ((dirtyFlags & 0x28L) != 0) {
        if (gratitude != null) {
            // getEntries may return null. The size check below treats that as zero entries.
            entries = gratitude.getEntries();
            gratitudeMoreText = gratitude.getMoreText();
        }

        // the extra text is only shown when there are more than three entries
        boolean hasMoreEntries = (entries != null ? entries.size() : 0) > 3;
        // Bits 0x80 and 0x40 only record the outcome. Nothing later in this method reads them.
        if ((dirtyFlags & 0x28L) != 0) {
            dirtyFlags |= hasMoreEntries ? 0x80L : 0x40L;
        }
        // A null gratitude counts as zero entries. For example, 3 entries gives GONE, while 4
        // leaves 0, which is View.VISIBLE.
        if (!hasMoreEntries) {
            moreTextVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x28L) != 0) {
        // For example, invalidateAll alone gives flags 32, and 32 & 0x28 is nonzero, so the text
        // and visibility are written. A row change alone gives flags 1, which skips this write but
        // still reaches the rows below.
        TextViewBindingAdapter.setText(this.mboundView2, gratitudeMoreText);
        this.mboundView2.setVisibility(moreTextVisibility);
    }
    // The rows are bound on every pass after this binding's own view, whatever bits were set.
    executeBindingsOn(firstEntry);
    executeBindingsOn(secondEntry);
    executeBindingsOn(thirdEntry);
  }
}
