// Stands in for com.rafakob.drawme.DrawMeLinearLayout (library com.rafakob:drawme, not served): a plain
// LinearLayout that layouts can name; shapes, colours and corners come from the layout's own background.
package com.rafakob.drawme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DrawMeLinearLayout extends LinearLayout {

    /**
     * Only LinearLayout reads attrs; the library's own drawme attributes go unread.
     */
    public DrawMeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
