/*
 * First getting-started page. It inflates its layout and sends debounced taps on the get-started
 * button to ActionDispatcher with code 2.
 */
package app.gratitude.loaders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.handlers.ActionDispatcher
import com.daltania.gratitudeplus.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.subjects.PublishSubject
import com.jakewharton.rxbinding.view.RxView

class GettingStartedPageOneFragment : Fragment() {

    @Inject
    lateinit var pageChangeSubject: PublishSubject<PagerTarget>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_getting_started_page_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the last tap of a burst reaches the dispatcher, once 50 ms pass without another
        // tap.
        RxView.clicks(view.findViewById<View>(R.id.get_started_button))
            .debounce(50, TimeUnit.MILLISECONDS)
            .subscribe(ActionWrapper(6, ActionDispatcher(this, 2)))
    }
}
