/*
 * Implements the empty-circle binding from views its caller has already found, instead of looking
 * them up. Its single dirty bit is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, all under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.daltania.gratitudeplus.R;

/**
 * Binding with no variables; executeBindings only clears the dirty flag.
 */
public final class
ViewEmptyCircleBindingImpl extends ViewEmptyCircleBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.welcome_text, 1);
        VIEW_IDS.put(R.id.layout_invite, 2);
    }
    public long mDirtyFlags;

    /**
     * Unlike constructors that end with invalidateAll, this one leaves mDirtyFlags at 0, so
     * hasPendingBindings stays false until invalidateAll is called.
     */
    public ViewEmptyCircleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, LinearLayout inviteLayout, TextView welcomeText) {
        super(bindingComponent, root, inviteLayout, welcomeText);
    }

    /**
     * Nothing is observed, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Every variable id returns true and the value is ignored, so setVariable never signals an
        // unknown id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single dirty bit; hasPendingBindings is true until the next
                // executeBindings.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    /** Public so that DataBinderMapperImpl can call it. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }
}
