package app.utils

import android.view.View
import com.jakewharton.rxbinding.view.RxView
import rx.Observable

/** RxBinding 1's RxView clicks and detaches under the names the adapters call. */
object ObservableUtils {
    @JvmStatic fun clicks(view: View): Observable<Void> = RxView.clicks(view)
    @JvmStatic fun detaches(view: View): Observable<Void> = RxView.detaches(view)
    @JvmStatic fun detachEvents(view: View): Observable<Void> = RxView.detaches(view)
}
