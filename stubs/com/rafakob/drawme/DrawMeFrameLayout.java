// Stands in for com.rafakob.drawme.DrawMeFrameLayout (library com.rafakob:drawme, not served): a plain
// FrameLayout that layouts can name; shapes, colours and corners come from the layout's own background.
package com.rafakob.drawme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawMeFrameLayout extends FrameLayout {

    /**
     * Only FrameLayout reads attrs; the library's own drawme attributes go unread.
     */
    public DrawMeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
