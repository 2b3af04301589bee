// Stands in for obfuscated Material date-picker internals (MaterialCalendar's selector toggle: g the
// selector, c setSelector; MaterialDatePicker's confirm button o; CalendarItemStyle.create) named by
// app/auth/ClickHandler.kt kinds 3-4 and app/storage/JoinCircleListener.kt's (Context) constructor, all
// library branches; the members they use are package-private in Material.
// Material 1.12's own classes in this package carry their real names, so these do not clash.
package com.google.android.material.datepicker

import android.content.Context

class p_2<S> {
    var g = 1

    fun c(selector: Int) {
        g = selector
    }
}

class q_2<S> {
    var o: Any? = null
}

class c(val styleResId: Int) {
    companion object {
        @JvmStatic
        fun a(context: Context, styleResId: Int): c = c(styleResId)
    }
}
