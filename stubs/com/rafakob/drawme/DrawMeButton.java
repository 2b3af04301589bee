// Stands in for com.rafakob.drawme.DrawMeButton (library com.rafakob:drawme, not served): a plain
// AppCompatButton that layouts can name; shapes, colours and corners come from the layout's own background.
package com.rafakob.drawme;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class DrawMeButton extends AppCompatButton {

    /**
     * Only AppCompatButton reads attrs; the library's own drawme attributes go unread.
     */
    public DrawMeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
