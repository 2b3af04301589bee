// Stands in for androidx.emoji's EmojiAppCompatTextView (androidx.emoji is not served). appcompat's
// text view already draws emoji through emoji2, so this only keeps the name the binding code uses.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiAppCompatTextView extends AppCompatTextView {
    /**
     * Lacks androidx.emoji's one- and three-argument constructors.
     */
    public EmojiAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
