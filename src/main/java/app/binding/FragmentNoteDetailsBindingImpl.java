/*
 * Binds a note view model to the details screen: the subtitle shows a hint string read from the
 * model, and the button and a frame get click listeners aimed at that model. setViewModel and
 * field changes set dirty bits, and executeBindings masks them. A change of field 16 refreshes
 * only the text, while a new model or a full invalidation also retargets the listeners. The two
 * listeners are cached in fields and reused across rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rafakob.drawme.DrawMeFrameLayout;
import com.daltania.gratitudeplus.R;

import app.notes.NoteDetailsViewModel;

public final class FragmentNoteDetailsBindingImpl extends FragmentNoteDetailsBinding {

    /**
     * Ids without bindings take array indices 4 to 7; indices 0 to 3 are the tagged views read in
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.message_text, 7);
    }
    /**
     * Index 3 of the view array, kept here because no base-class field holds it. It receives the
     * listener built with argument 1.
     */
    public final com.rafakob.drawme.DrawMeFrameLayout mboundView3;
    // click listeners are created once and reused on later rebinds
    public NavigationClickListener frameClickListener;
    public NavigationClickListener buttonClickListener;

    public FragmentNoteDetailsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The view array has 8 slots, one for each index 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentNoteDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] comes from the message_text entry in sViewsWithIds. The constructor clears
        // tags only on indices 0 to 3, so messageText keeps its tag.
        super(bindingComponent, root
            , (ImageButton) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (com.rafakob.drawme.DrawMeFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the hint and the listeners are set on the first execution.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 view model replaced or field 0 changed, 0x2 property 16
                // changed, 0x4 full invalidation.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is also the property id that setViewModel announces. Any other id returns
        // false and leaves mViewModel unchanged.
        if (14 == variableId) {
            setViewModel((app.notes.NoteDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(app.notes.NoteDetailsViewModel ViewModel) {
        // Moves slot 0's observer to the new model so its changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, by setViewModel, and other slots fall through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.notes.NoteDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.notes.NoteDetailsViewModel ViewModel, int fieldId) {
        // Returning true asks the base class to schedule a rebind; unknown field ids return false
        // and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock; the bindings then run unlocked, and bits set
        // meanwhile survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared. A model set during this pass also sets 0x1, so it
        // is bound on the next pass.
        app.notes.NoteDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelGratitudeMessageHint = null;
        NavigationClickListener viewModelSendComposedNote1 = null;
        NavigationClickListener viewModelSendComposedNoteJavaLangObjectNull = null;

        // Mask 0x7: the hint is re-read on any change, including property 16.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model the hint stays null and is written as null below.
                if (viewModel != null) {
                    // The string comes from the model through a resource id and goes to
                    // subtitleText, not to messageText.
                    viewModelGratitudeMessageHint = viewModel.getString(R.string.journal_gratitude_message_hint);
                }
        }
        // Mask 0x5: listeners are refreshed only for a new view model or a full invalidation, not
        // for property 16.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    viewModelSendComposedNote1 = this.frameClickListener;
                    // Retargeting the cached listener keeps it pointing at the current view model.
                    if (viewModelSendComposedNote1 == null) {
                        viewModelSendComposedNote1 = new NavigationClickListener(1);
                        this.frameClickListener = viewModelSendComposedNote1;
                    }
                    viewModelSendComposedNote1.viewModel = viewModel;
                    viewModelSendComposedNoteJavaLangObjectNull = this.buttonClickListener;
                    if (viewModelSendComposedNoteJavaLangObjectNull == null) {
                        viewModelSendComposedNoteJavaLangObjectNull = new NavigationClickListener(0);
                        this.buttonClickListener = viewModelSendComposedNoteJavaLangObjectNull;
                    }
                    viewModelSendComposedNoteJavaLangObjectNull.viewModel = viewModel;
                }


                // A null view model leaves both locals null, so these calls remove the click
                // handlers.
                this.button.setOnClickListener(viewModelSendComposedNoteJavaLangObjectNull);
                this.mboundView3.setOnClickListener(viewModelSendComposedNote1);
        }
        // Worked case: dirty 0x2 from field 16 gives 0x2 & 0x7 = 2, so this runs, while 0x2 & 0x5
        // = 0 left the listeners alone above.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelGratitudeMessageHint);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
