// Stands in for com.rafakob.drawme.DrawMeEditText (library com.rafakob:drawme, not served): a plain
// AppCompatEditText that layouts can name; shapes, colours and corners come from the layout's own background.
package com.rafakob.drawme;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class DrawMeEditText extends AppCompatEditText {

    /**
     * Only AppCompatEditText reads attrs; the library's own drawme attributes go unread.
     */
    public DrawMeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
