// Stands in for Material's R.styleable under its obfuscated name, as app/storage/JoinCircleListener.kt's
// (Context) constructor reads it: the MaterialCalendar attributes of Material's own R.
package W

object a_2 {
    @JvmField
    val o: IntArray = com.google.android.material.R.styleable.MaterialCalendar
}
