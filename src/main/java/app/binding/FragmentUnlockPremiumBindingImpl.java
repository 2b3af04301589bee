/*
 * Binds a ClickTargetHolder view model to the unlock-premium toolbar by handing it to two reusable
 * click listeners. setViewModel, or setVariable with id 14, observes the holder in slot 0, stores
 * it, sets dirty bit 0x1 and requests a rebind; onFieldChange sets the same bit when the holder
 * reports field 0. executeBindings takes and clears the bits under the lock, then points the
 * cached listeners at the current holder and attaches them. Construction maps the views, clears
 * their tags and forces one full pass through invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.daltania.gratitudeplus.R;

import profile.ClickTargetHolder;

/**
 * Toolbar binding. The action button and title text get UnlockPremiumClickListener instances that
 * are built in executeBindings, not in the constructor.
 */
public final class FragmentUnlockPremiumBindingImpl extends FragmentUnlockPremiumBinding {

  /**
   * Maps view ids to slots in the array that mapBindings fills; these views are found by id rather
   * than by binding tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 and 4 are found by view id. Slots 0 to 2 are tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.logo, 4);
  }

  // views
  @Nullable
  public UnlockPremiumClickListener mViewModelCopyAndroidViewViewOnClickListener;
  @Nullable
  public UnlockPremiumClickListener mViewModelShareAndroidViewViewOnClickListener;
  @NonNull
  public final TextView titleText;

  public FragmentUnlockPremiumBindingImpl(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    // The array size of 5 covers slots 0 to 4.
    this(rootView, bindingComponent, mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
  }

  /**
   * bindings[0] is the ConstraintLayout root, [1] the action button and [2] the title text; [3]
   * and [4], the toolbar and logo, are not kept in fields.
   */
  private FragmentUnlockPremiumBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, rootView, (ImageButton) bindings[1]);
    this.actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    setRootTag(rootView);
    // Sets 0x2 so the first executeBindings builds and attaches the listeners.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the one setViewModel registers, is observed; every other slot reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ClickTargetHolder) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(ClickTargetHolder ViewModel, int fieldId) {
    // Field id 0 stands for any property of the holder. It marks 0x1 and returns true so that a
    // rebind follows, and any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable ClickTargetHolder ViewModel) {
    // Moves the slot 0 observer to the new holder, null included, before the field is written.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 14 is the same variable id that setVariable accepts.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false and leaves the binding untouched, so callers can tell that the
    // variable was not taken.
    if (14 == variableId) {
      setViewModel((ClickTargetHolder) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and zeroed in one locked step. A setViewModel that lands while the views
    // are being updated therefore sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UnlockPremiumClickListener viewModelCopyAndroidViewViewOnClickListener = null;
    UnlockPremiumClickListener viewModelShareAndroidViewViewOnClickListener = null;
    // Read once, so both listeners get the same holder even if setViewModel runs during the pass.
    ClickTargetHolder viewModel = this.viewModel;

    // Either a new view model (0x1) or a full invalidation (0x2) recomputes the listeners.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null view model both locals stay null, so the next block clears both click
        // listeners. The cached instances are kept for later.
        if (viewModel != null) {
            // reuse the cached listeners and point them at the current view model
            viewModelCopyAndroidViewViewOnClickListener = mViewModelCopyAndroidViewViewOnClickListener;
            if (viewModelCopyAndroidViewViewOnClickListener == null) {
                // The copy listener is built with 1 and the share listener with 0.
                viewModelCopyAndroidViewViewOnClickListener = new UnlockPremiumClickListener(1);
                mViewModelCopyAndroidViewViewOnClickListener = viewModelCopyAndroidViewViewOnClickListener;
            }
            // setFragment runs on every pass, so a reused listener always follows the newest
            // holder; after swapping holder A for B, the same instance targets B.
            viewModelCopyAndroidViewViewOnClickListener.setFragment(viewModel);
            viewModelShareAndroidViewViewOnClickListener = mViewModelShareAndroidViewViewOnClickListener;
            if (viewModelShareAndroidViewViewOnClickListener == null) {
                viewModelShareAndroidViewViewOnClickListener = new UnlockPremiumClickListener(0);
                mViewModelShareAndroidViewViewOnClickListener = viewModelShareAndroidViewViewOnClickListener;
            }
            viewModelShareAndroidViewViewOnClickListener.setFragment(viewModel);
        }
    }
    // Uses the same mask as above, so listeners are set or cleared whenever they were recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

      // The action button gets the share listener and the title text gets the copy listener.
      this.actionButton.setOnClickListener(viewModelShareAndroidViewViewOnClickListener);
      this.titleText.setOnClickListener(viewModelCopyAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
