// Stands in for obfuscated Material resource helpers (MaterialAttributes.resolveOrThrow,
// MaterialResources.getColorStateList), handing on to Material's own; named by
// app/storage/JoinCircleListener.kt's (Context) constructor (a library part).
package o0

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import com.google.android.material.resources.MaterialAttributes
import com.google.android.material.resources.MaterialResources

object b_2 {
    @JvmStatic
    fun b(context: Context, attr: Int, errorMessageComponent: String?): Int =
        MaterialAttributes.resolveOrThrow(context, attr, errorMessageComponent ?: "")
}

object c {
    @JvmStatic
    fun a(context: Context, attributes: TypedArray, index: Int): ColorStateList =
        MaterialResources.getColorStateList(context, attributes, index) ?: ColorStateList.valueOf(0)
}
