package rxtext

import android.widget.TextView
import com.jakewharton.rxbinding.widget.RxTextView

/** RxBinding 1's RxTextView.textChanges under the name the code calls. */
object TextChanges {
    @JvmStatic fun observe(view: TextView): rx.Observable<CharSequence> = RxTextView.textChanges(view)
}
