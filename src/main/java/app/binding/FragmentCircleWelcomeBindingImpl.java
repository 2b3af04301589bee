/*
 * Concrete welcome-screen binding that observes nothing and stores no variable, so its behaviour
 * is only the dirty flag cycle. invalidateAll writes 2 and requests a rebind. hasPendingBindings
 * reports a nonzero word, and executeBindings resets it to 0. setVariable answers true only for id
 * 6. The static table pairs four layout ids with positions 1 to 4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rafakob.drawme.DrawMeButton;
import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.fragments.circle.CircleWelcomeFragment;

/**
 * Circle welcome binding; bit 0x2 is set on invalidation and cleared by executeBindings.
 */
public final class
FragmentCircleWelcomeBindingImpl extends FragmentCircleWelcomeBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Maps layout ids to bindings array positions 1 to 4.
        VIEW_IDS.put(R.id.create_circle_text1, 1);
        VIEW_IDS.put(R.id.circle_image, 2);
        VIEW_IDS.put(R.id.create_circle_text2, 3);
        VIEW_IDS.put(R.id.continue_button, 4);
    }
    /**
     * This is read and written only under this object's monitor. It is only ever 0 or 2, because
     * nothing ORs in other bits.
     */
    public long mDirtyFlags;

    public FragmentCircleWelcomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, DrawMeButton continueButton, TextView createCircleText) {
        // The arguments are forwarded unchanged, and the base stores them as continueButton and
        // createCircleText.
        super(bindingComponent, root, continueButton, createCircleText);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is always false, because the base reserves no observed slots that could report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is accepted but not stored; any other id returns false.
        if (6 == variableId) {
            // Null passes this cast. Any object that is not a CircleWelcomeFragment throws
            // ClassCastException.
            CircleWelcomeFragment fragment = (CircleWelcomeFragment) variable;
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
                // 2 replaces pending bits; executeBindings clears them without updating views.
                mDirtyFlags = 2;
        }
        // The rebind request schedules the pass whose executeBindings returns the word to 0.
        requestRebind();
    }

    /** Public so that DataBinderMapperImpl can call it. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }
}
