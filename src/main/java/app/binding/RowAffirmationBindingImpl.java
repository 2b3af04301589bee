/*
 * Binds an Affirmation to a row by writing its title into titleText. The constructor maps three
 * views, passes the options button up to AffirmationItemBindingBase, clears the tags and calls
 * invalidateAll, which sets 0x2 and requests a rebind. setAffirmation, or setVariable with id 12,
 * stores the affirmation and sets 0x1. executeBindings takes and clears both bits under the lock
 * and rewrites the title whenever either bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rafakob.drawme.DrawMeRelativeLayout;
import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.models.Affirmation;

/**
 * Writes the affirmation's title into titleText.
 */
public final class RowAffirmationBindingImpl extends AffirmationItemBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 2 is found by view id. Slots 0 and 1 are tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.options_icon, 2);
  }

  // views
  @NonNull
  public final TextView titleText;

  public RowAffirmationBindingImpl(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    this(rootView, bindingComponent, mapBindings(bindingComponent, rootView, 3, null, sViewsWithIds));
  }

  /**
   * bindings[0] is the DrawMeRelativeLayout root and bindings[1] the title text; the length of 3
   * from the public constructor covers slots 0 to 2.
   */
  private RowAffirmationBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 2 becomes the options button.
    super(bindingComponent, rootView, (ImageButton) bindings[2]);
    ((DrawMeRelativeLayout) bindings[0]).setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so this always reports no change.
    return false;
  }

  @Override
  public final void setAffirmation(@Nullable Affirmation Affirmation) {
    // There is no updateRegistration. Later edits to the same Affirmation show only after
    // setAffirmation or invalidateAll.
    this.affirmation = Affirmation;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 12 is the same variable id that setVariable accepts.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids other than 12 return false and leave the affirmation as it was.
    if (12 == variableId) {
      setAffirmation((Affirmation) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any bit counts. The all-ones initial value has already been replaced with 0x2 by the
    // constructor's invalidateAll.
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
    // Taking and zeroing the bits in one locked step means a setAffirmation that arrives mid-pass
    // leaves bits set for the next pass instead of being cleared.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once, so the title comes from a single affirmation even if the field is replaced during
    // the pass.
    Affirmation affirmation = this.affirmation;
    String affirmationTitle = null;

    // Either a new affirmation or a full invalidation rewrites the title.
    if ((dirtyFlags & 0x3L) != 0) {



        if (affirmation != null) {
            // read affirmation.title
            affirmationTitle = affirmation.getTitle();
        }

      // A null affirmation passes a null title.
      TextViewBindingAdapter.setText(this.titleText, affirmationTitle);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): affirmation
      flag 1 (0x2L): null
    flag mapping end*/
}
