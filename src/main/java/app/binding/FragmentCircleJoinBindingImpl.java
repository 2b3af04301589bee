/*
 * Concrete join-screen binding that binds no variables and observes nothing, so its only state is
 * one dirty flag word. invalidateAll sets the word to 1 and requests a rebind. executeBindings
 * then resets it to 0 without touching any view, and hasPendingBindings reports whether that reset
 * is still to come. The static table pairs ten layout ids with bindings positions 1 to 10.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.daltania.gratitudeplus.R;
import com.rafakob.drawme.DrawMeRelativeLayout;

/**
 * Join-circle screen. Nothing is bound from variables; the views are found by id (slots 1 to 10).
 */
public final class FragmentCircleJoinBindingImpl extends FragmentCircleJoinBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Every method reads or writes this only under this object's monitor, so a write on one thread
     * is seen by a pass on another.
     */
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.back_btn, 2);
        VIEWS_WITH_IDS.put(R.id.toolbar_title, 3);
        VIEWS_WITH_IDS.put(R.id.join_circle_text, 4);
        VIEWS_WITH_IDS.put(R.id.circle_code_layout, 5);
        VIEWS_WITH_IDS.put(R.id.circle_code_hint, 6);
        VIEWS_WITH_IDS.put(R.id.circle_code_text, 7);
        VIEWS_WITH_IDS.put(R.id.join_layout, 8);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 9);
        VIEWS_WITH_IDS.put(R.id.join_text, 10);
    }

    /**
     * The arguments are forwarded unchanged, in the order the base constructor expects.
     */
    public FragmentCircleJoinBindingImpl(DataBindingComponent bindingComponent, View root, ImageButton backButton, EditText codeText, DrawMeRelativeLayout joinLayout, TextView hintText, TextView joinText, ProgressBar progressBar) {
        super(bindingComponent, root, backButton, codeText, joinLayout, hintText, joinText, progressBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding claims no variable that a caller tries to
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The flag is written before the rebind request, so the scheduled pass already sees
        // pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only invalidateAll writes a nonzero value, so this is true only between an
            // invalidateAll call and the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    /** Public so that DataBinderMapperImpl can call it. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }
}
