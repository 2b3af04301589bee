package rxtext

import android.widget.TextView
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable
import rx.Subscriber

/** The text-change source of RxBinding 1 (RxTextView.textChanges) for Observable.create. */
class TextChangeSource(private val view: TextView) : Observable.OnSubscribe<CharSequence> {
    override fun call(subscriber: Subscriber<in CharSequence>) {
        RxTextView.textChanges(view).unsafeSubscribe(subscriber)
    }
}
