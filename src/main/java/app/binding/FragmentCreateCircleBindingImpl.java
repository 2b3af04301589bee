/*
 * Binds the create-circle layout to a CreateCirclePresenter and makes the logo view navigate up
 * from the presenter's fragment. The constructor maps seven views, keeps the logo, clears binding
 * tags, builds the one ClickListener and calls invalidateAll. setViewModel and presenter change
 * notices set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the lock but acts only on 0x2. onClick reads the presenter when the click happens, so a
 * new presenter takes effect without a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import listeners.ClickHandler;
import listeners.ClickListener;
import app.circle.CreateCirclePresenter;
import app.gratitude.loaders.FragmentBase;
import app.ui.NavigationExtKt;

import com.daltania.gratitudeplus.R;

/**
 * Binding for the circle list. Only the logo view gets a click handler, and it navigates up.
 */
public final class FragmentCreateCircleBindingImpl extends FragmentCreateCircleBinding implements ClickHandler {

  /**
   * Keys are layout view ids and values are slot indices in the array mapBindings returns. The
   * table is static, so every instance shares it.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 6 are found by view id. Slots 0 and 1 are tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.create_circle_text1, 3);
    sViewsWithIds.put(R.id.create_circle_text2, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.text_join, 6);
  }

  // views
  @Nullable
  public final ClickListener backListener;

  @NonNull
  public final ImageView logoView;

  public FragmentCreateCircleBindingImpl(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    // The array size of 7 covers slots 0 to 6.
    this(rootView, bindingComponent, mapBindings(bindingComponent, rootView, 7, null, sViewsWithIds));
  }

  /**
   * Slot 0 must hold the root ConstraintLayout and slot 1 the logo ImageView, or the casts below
   * throw during construction.
   */
  private FragmentCreateCircleBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 5 is the recycler view. Slot 6, mapped from R.id.text_join, becomes titleText.
    super(bindingComponent, rootView, (RecyclerView) bindings[5], (TextView) bindings[6]);
    this.logoView = (ImageView) bindings[1];
    this.logoView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view, so a later DataBindingUtil lookup on the same root
    // finds this instance.
    setRootTag(rootView);
    // listeners
    backListener = new ClickListener(1, 0, this);
    // dirtyFlags starts as all ones, and this call replaces it with 0x2 so the first pass attaches
    // the logo listener.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((CreateCirclePresenter) object, fieldId);
    }
    return false;
  }

  /**
   * Field id 0 covers any property of the presenter. Only that case marks 0x1 and returns true,
   * which requests a rebind; other ids return false.
   */
  private boolean onChangeViewModel(CreateCirclePresenter ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * updateRegistration swaps the observed object first, so the old presenter's notices stop before
   * the new one is stored. A null presenter leaves logo clicks doing nothing.
   */
  @Override
  public final void setViewModel(@Nullable CreateCirclePresenter ViewModel) {
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 14 is the id that setViewModel reports through notifyPropertyChanged.
    if (14 == variableId) {
      setViewModel((CreateCirclePresenter) variable);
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

  /**
   * Assigns 0x2 instead of OR-ing it in, so a pending 0x1 is dropped. Nothing is lost, because
   * executeBindings ignores 0x1.
   */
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
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // The logo listener is set only on a full invalidation. A view model change alone leaves it
    // attached.
    if ((dirtyFlags & 0x2L) != 0) {
      this.logoView.setOnClickListener(backListener);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    FragmentBase viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A click before any view model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // sourceId is not checked, because backListener is the only listener this binding creates, so
    // every click here navigates up.
    if (viewModelJavaLangObjectNull) {


      // The view model's fragment must be a Fragment, or the cast throws.
      NavigationExtKt.navigateUp((Fragment) viewModel.getFragment());
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
