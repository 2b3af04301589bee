/*
 * Concrete binding for the circle-name screen whose work is keeping a dirty flag word for the
 * data-binding framework. A change on observed slot 0 with field id 0 ORs in 0x1. invalidateAll
 * overwrites the word with 2 and requests a rebind, and executeBindings clears it to 0.
 * hasPendingBindings is true whenever the word is nonzero, and setVariable answers true only for
 * variable id 14. Every access to the word holds this object's monitor, so a change recorded on
 * one thread is seen by a pass on another.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rafakob.drawme.DrawMeRelativeLayout;
import com.daltania.gratitudeplus.R;

import app.circle.CircleNamePresenter;

/**
 * Circle-name binding; bit 0x1 marks a click-handler change and bit 0x2 a full invalidation.
 */
public final class
FragmentCircleNameBindingImpl extends CircleNameBindingBase {
    
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 0x1 comes from onChangeClickHandler and 2 from invalidateAll. For example, a change
     * followed by invalidateAll leaves 2, not 3, because invalidateAll assigns rather than ORs.
     */
    public long mDirtyFlags;
    
    public FragmentCircleNameBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, ImageButton backButton, EditText circleNameText, DrawMeRelativeLayout circleNameLayout, TextView tipText, ProgressBar progressBar, ImageButton continueButton) {
        // The arguments are forwarded in the order the base constructor expects.
        super(bindingComponent, root, backButton, circleNameText, circleNameLayout, tipText, progressBar, continueButton);
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 holds a CircleNamePresenter; any other slot reports no change.
                return onChangeClickHandler((CircleNamePresenter) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Returning true tells the framework that the change affected this binding, and the framework
     * then requests a rebind. Field id 0 is the data-binding id for a change to all properties.
     */
    private boolean onChangeClickHandler(CircleNamePresenter clickHandler, int fieldId) {
        // Only field id 0 dirties the binding; other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        // Flags are cleared without updating any view, so executing only resets the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This starts true and is cleared only on the unmatched branch, so the result depends on
        // the id alone.
        boolean variableSet = true;
            // Variable id 14 is accepted but its value is not stored; any other id returns false.
            if (14 == variableId) {
                // Null passes this cast. A non-null value of any other type throws
                // ClassCastException before setVariable returns.
                CircleNamePresenter clickHandler = (CircleNamePresenter) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 replaces pending bits; hasPendingBindings stays true until the next
                // executeBindings.
                mDirtyFlags = 2;
        }
        // requestRebind schedules the pass that later calls executeBindings and clears the word.
        requestRebind();
    }


    
    static {
        // Maps layout ids to bindings array positions 1 to 10; position 0 is not listed.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.back_btn, 2);
        VIEW_IDS.put(R.id.create_circle_text1, 3);
        VIEW_IDS.put(R.id.circle_name_layout, 4);
        VIEW_IDS.put(R.id.circle_name_text, 5);
        VIEW_IDS.put(R.id.remove_text_icon, 6);
        VIEW_IDS.put(R.id.tip_text, 7);
        VIEW_IDS.put(R.id.continue_layout, 8);
        VIEW_IDS.put(R.id.progress_bar, 9);
        VIEW_IDS.put(R.id.continue_text, 10);
    }

    /** Public so that DataBinderMapperImpl can call it. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }
}
