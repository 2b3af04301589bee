/*
 * Declares the send-note bar's binding contract. The ten views are fixed once in the constructor
 * and exposed as final public fields, while the handler stays a plain mutable field. A concrete
 * subclass finds the views, passes them in, and decides through setHandler what assigning a
 * presenter does.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import app.gratitude.loaders.CommunityNotePresenter;

/**
 * Base for the quote edit binding: eight emoji views, an input field, a label and the
 * CommunityNotePresenter handler.
 */
public abstract class SendNoteLayoutBinding extends ViewDataBinding {

    public static final int ROOT_INDEX =  0;
    /**
     * Public and non-final, so it can be read or replaced directly as well as through setHandler;
     * it stays null until a handler is set.
     */
    public CommunityNotePresenter handler;
    public final EmojiAppCompatTextView emojiTextOne;
    public final EmojiAppCompatTextView emojiTextTwo;
    public final EmojiAppCompatTextView emojiTextThree;
    public final EmojiAppCompatTextView emojiTextFour;
    public final EmojiAppCompatTextView emojiTextFive;
    public final EmojiAppCompatTextView emojiTextSix;
    public final EmojiAppCompatTextView emojiTextSeven;
    public final EmojiAppCompatTextView emojiTextEight;
    public final EditText noteText;
    public final TextView sendText;

    public SendNoteLayoutBinding(DataBindingComponent dataBindingComponent, View view, EmojiAppCompatTextView emojiTv1, EmojiAppCompatTextView emojiTv2, EmojiAppCompatTextView emojiTv3, EmojiAppCompatTextView emojiTv4, EmojiAppCompatTextView emojiTv5, EmojiAppCompatTextView emojiTv6, EmojiAppCompatTextView emojiTv7, EmojiAppCompatTextView emojiTv8, EditText editText, TextView textView) {
        // The 1 is the number of observable local fields a subclass may register.
        super((Object) dataBindingComponent, view, 1);
        // The emoji views are stored in parameter order, so emojiTv1 becomes emojiTextOne and so
        // on. A subclass must pass them in that order.
        this.emojiTextOne = emojiTv1;
        this.emojiTextTwo = emojiTv2;
        this.emojiTextThree = emojiTv3;
        this.emojiTextFour = emojiTv4;
        this.emojiTextFive = emojiTv5;
        this.emojiTextSix = emojiTv6;
        this.emojiTextSeven = emojiTv7;
        this.emojiTextEight = emojiTv8;
        this.noteText = editText;
        this.sendText = textView;
    }

    /**
     * Implementations keep the given presenter in handler; the Impl accepts null, which clears it.
     */
    public abstract void setHandler(CommunityNotePresenter communityNotePresenter);
}
