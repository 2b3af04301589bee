// Stands in for com.rafakob.drawme.DrawMeRelativeLayout (library com.rafakob:drawme, not served): a plain
// RelativeLayout that layouts can name; shapes, colours and corners come from the layout's own background.
package com.rafakob.drawme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DrawMeRelativeLayout extends RelativeLayout {

    /**
     * Only RelativeLayout reads attrs; the library's own drawme attributes go unread.
     */
    public DrawMeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
