/*
 * Concrete binding that keeps the invitation view holders and has no expressions to evaluate. Its
 * flag word only records that a pass was requested. invalidateAll sets a bit and asks for a
 * rebind, hasPendingBindings reports whether any bit is set, and executeBindings clears the bits
 * without changing any view. Because nothing is observed, property notifications never mark it
 * dirty. setVariable recognises one id and rejects the rest.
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
import com.daltania.gratitudeplus.fragments.profile.LearningCenterFragment;

/**
 * Reuses the invite base's view holders for the learning center layout.
 */
public final class
FragmentShareCircleInvitationBindingImpl extends FragmentShareCircleInvitationBinding {

    /**
     * Created at declaration so the static block below can fill it.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Maps layout ids to bindings array positions 1 to 4.
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.toolbar_title, 2);
        VIEW_IDS.put(R.id.circle_code_text, 3);
        VIEW_IDS.put(R.id.share_layout, 4);
    }
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing is pending until
     * something invalidates the binding.
     */
    public long mDirtyFlags;

    public FragmentShareCircleInvitationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, TextView toolbarTitle, LinearLayout shareLayout, TextView circleCodeText) {
        super(bindingComponent, root, toolbarTitle, shareLayout, circleCodeText);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was ever registered, so every notification is refused and the flags stay
        // unchanged.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The clear takes the same lock as invalidateAll's write, so hasPendingBindings sees
            // either the set bit or zero, never a torn long.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is accepted and the fragment value discarded; other ids return false, including the
        // 14 used by other bindings.
        if (6 == variableId) {
            LearningCenterFragment fragment = (LearningCenterFragment) variable;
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
                // Sets bit 0x2; executeBindings clears all bits without touching views.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /** Public so that DataBinderMapperImpl can call it. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }
}
