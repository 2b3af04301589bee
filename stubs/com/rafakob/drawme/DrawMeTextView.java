// Stands in for com.rafakob.drawme.DrawMeTextView (library com.rafakob:drawme, not served): a plain
// AppCompatTextView that layouts can name; shapes, colours and corners come from the layout's own background.
package com.rafakob.drawme;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class DrawMeTextView extends AppCompatTextView {

    /**
     * Only AppCompatTextView reads attrs; the library's own drawme attributes go unread.
     */
    public DrawMeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
