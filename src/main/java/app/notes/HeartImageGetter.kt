/*
 * Supplies the heart drawable for an Html image tag, using the presenter's fragment context.
 */
package app.notes

import android.graphics.drawable.Drawable
import android.text.Html
import androidx.core.content.ContextCompat
import com.daltania.gratitudeplus.R

/** Gives the heart drawable for the <img> tag in the empty inbox's label, whatever its source. */
class HeartImageGetter(val presenter: NotesPresenter) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable {
        // The !! throws NullPointerException if the drawable cannot be loaded.
        val heart = ContextCompat.getDrawable(presenter.fragment.context, R.drawable.ic_heart)!!
        // A drawable with no bounds is drawn at zero size, so its bounds are set to its intrinsic
        // width and height.
        heart.setBounds(0, 0, heart.intrinsicWidth, heart.intrinsicHeight)
        return heart
    }
}
