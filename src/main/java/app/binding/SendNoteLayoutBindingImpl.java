/*
 * Turns the send-note layout into its binding in two steps: the public constructor collects the
 * views into an eleven-slot array with mapBindings, and the private one casts slots 1 to 10 into
 * the base fields. After that the only state is a single dirty bit. invalidateAll sets it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports it, with no view ever
 * updated. A presenter arrives through setVariable with id 14 or through setHandler directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.daltania.gratitudeplus.R;

import app.gratitude.loaders.CommunityNotePresenter;

/**
 * Send-note bar of the community screen: eight emoji buttons (slots 1 to 8), the note text (9) and
 * the send text (10), all found by id. The handler is only kept; KeyboardVisibilityListener wires
 * the views.
 */
public final class SendNoteLayoutBindingImpl extends SendNoteLayoutBinding {

    /**
     * Slot numbers must agree with the casts in the private constructor; for example note_text
     * maps to 9 and is read back as (EditText) bindings[9].
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.emoji_text_one, 1);
        VIEW_IDS.put(R.id.emoji_text_two, 2);
        VIEW_IDS.put(R.id.emoji_text_three, 3);
        VIEW_IDS.put(R.id.emoji_text_four, 4);
        VIEW_IDS.put(R.id.emoji_text_five, 5);
        VIEW_IDS.put(R.id.emoji_text_six, 6);
        VIEW_IDS.put(R.id.emoji_text_seven, 7);
        VIEW_IDS.put(R.id.emoji_text_eight, 8);
        VIEW_IDS.put(R.id.note_text, 9);
        VIEW_IDS.put(R.id.send_text, 10);
    }

    public long mDirtyFlags;

    public SendNoteLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 11 is the array length, slots 0 to 10, because the highest slot in VIEW_IDS is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private SendNoteLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EmojiAppCompatTextView) bindings[1], (EmojiAppCompatTextView) bindings[2],
                (EmojiAppCompatTextView) bindings[3], (EmojiAppCompatTextView) bindings[4], (EmojiAppCompatTextView) bindings[5],
                (EmojiAppCompatTextView) bindings[6], (EmojiAppCompatTextView) bindings[7], (EmojiAppCompatTextView) bindings[8],
                (EditText) bindings[9], (TextView) bindings[10]);
        root.setTag(null);
        setRootTag(root);
        // Starts with the dirty bit set, so a first rebind is scheduled as soon as the binding
        // exists.
        invalidateAll();
    }

    @Override
    public void setHandler(@Nullable CommunityNotePresenter handler) {
        this.handler = handler;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false so the caller knows it was not handled; for id 14 the value
        // is cast, so an object that is not a CommunityNotePresenter throws ClassCastException.
        if (14 != variableId) {
            return false;
        }
        setHandler((CommunityNotePresenter) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is read and written under this instance's lock by executeBindings,
        // invalidateAll and hasPendingBindings alike.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
