package X0

import android.view.View
import com.jakewharton.rxbinding.view.RxView

/** The code's short name for RxBinding 1's RxView: a(view) is clicks(view). */
object a_2 {
    @JvmStatic fun a(view: View?): rx.Observable<Void> = RxView.clicks(view!!)
}
