/*
 * Shows a suggestion string in labelText. The constructor maps three views, gives the add button
 * to the base, clears the tags and calls invalidateAll, which sets 0x2 and requests a rebind.
 * setText, or setVariable with id 12, stores the string and sets 0x1. executeBindings takes and
 * clears the bits under the lock and writes the text whenever either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rafakob.drawme.DrawMeButton;
import com.rafakob.drawme.DrawMeRelativeLayout;
import com.daltania.gratitudeplus.R;

/**
 * Shows the bound text in labelText. The button in slot 2 gets no binding here.
 */
public final class RowAffirmationSuggestionBindingImpl extends RowAffirmationSuggestionBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is found by view id. Slots 0 and 1 are tagged views.
    sViewsWithIds.put(R.id.add_btn, 2);
  }

  // views
  @NonNull
  public final TextView labelText;

  public RowAffirmationSuggestionBindingImpl(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    // The array size of 3 covers slots 0 to 2.
    this(rootView, bindingComponent, mapBindings(bindingComponent, rootView, 3, null, sViewsWithIds));
  }

  /**
   * bindings[0] is the DrawMeRelativeLayout root, bindings[1] the label and bindings[2] the add
   * button found by its id.
   */
  private RowAffirmationSuggestionBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, rootView, (DrawMeButton) bindings[2]);
    ((DrawMeRelativeLayout) bindings[0]).setTag(null);
    this.labelText = (TextView) bindings[1];
    this.labelText.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  /**
   * The base passes 0 local field slots, so nothing is observed and this always returns false.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setText(@Nullable String Text) {
    this.text = Text;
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
    // Any other id returns false; a value for id 12 that is not a String fails the cast with
    // ClassCastException.
    if (12 == variableId) {
      setText((String) variable);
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
    // The bits are copied and cleared under the lock, so a setText that arrives mid-pass is kept
    // for a later pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.text;

    // Either flag writes the current text into labelText, null included.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.labelText, text);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): text
      flag 1 (0x2L): null
    flag mapping end*/
}
