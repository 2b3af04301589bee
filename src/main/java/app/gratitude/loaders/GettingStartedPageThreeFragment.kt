/*
 * Inflates the third getting-started page and wires its continue button, skip text and six option
 * texts to PageThreeClickHandler instances, each built with its own integer code. selectOption
 * relies on onViewCreated having assigned tv1 to tv6 first. Continue and skip clicks are debounced
 * by 50 ms, while option clicks go straight to their handlers. pageChangeSubject is lateinit and
 * is not assigned here, so it must be set from outside before anything reads it.
 */
package app.gratitude.loaders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daltania.gratitudeplus.R
import rx.subjects.PublishSubject
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class GettingStartedPageThreeFragment : Fragment() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, since
     * nothing in this class sets it.
     */
    lateinit var pageChangeSubject: PublishSubject<PagerTarget>
    lateinit var tv1: TextView
    lateinit var tv2: TextView
    lateinit var tv3: TextView
    lateinit var tv4: TextView
    lateinit var tv5: TextView
    lateinit var tv6: TextView

    /**
     * Resets all six options to the unselected background before highlighting the given view, so
     * exactly one option ends up highlighted; for example, passing tv3 leaves tv1, tv2 and tv4 to
     * tv6 plain. Calling this before onViewCreated throws because the option fields are still
     * unassigned.
     */
    fun selectOption(textView: TextView) {
        tv1.setBackgroundResource(R.drawable.bg_getting_started2_options_text)
        tv2.setBackgroundResource(R.drawable.bg_getting_started2_options_text)
        tv3.setBackgroundResource(R.drawable.bg_getting_started2_options_text)
        tv4.setBackgroundResource(R.drawable.bg_getting_started2_options_text)
        tv5.setBackgroundResource(R.drawable.bg_getting_started2_options_text)
        tv6.setBackgroundResource(R.drawable.bg_getting_started2_options_text)
        textView.setBackgroundResource(R.drawable.bg_getting_started2_options_text_selected)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_getting_started_page_three, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // debounce drops taps that arrive within 50 ms of a later one and emits only the last tap
        // of a burst. RxJava 1 runs it on the computation scheduler by default, so the handler is
        // called off the main thread.
        RxView.clicks(view.findViewById<View>(R.id.continue_button)).debounce(50, TimeUnit.MILLISECONDS).subscribe(PageThreeClickHandler(this, 0))
        RxView.clicks(view.findViewById<View>(R.id.skip_text)).debounce(50, TimeUnit.MILLISECONDS).subscribe(PageThreeClickHandler(this, 4))

        // These fields must be assigned before any option can be clicked, because selectOption
        // touches all six of them.
        tv1 = view.findViewById<TextView>(R.id.option1_text)
        tv2 = view.findViewById<TextView>(R.id.option2_text)
        tv3 = view.findViewById<TextView>(R.id.option3_text)
        tv4 = view.findViewById<TextView>(R.id.option4_text)
        tv5 = view.findViewById<TextView>(R.id.option5_text)
        tv6 = view.findViewById<TextView>(R.id.option6_text)
        // Option codes do not follow screen order: options one to six map to 5, 7, 1, 2, 3 and 6.
        // The subscriptions are not kept, so nothing here unsubscribes them.
        RxView.clicks(tv1).subscribe(PageThreeClickHandler(this, 5))
        RxView.clicks(view.findViewById<View>(R.id.option2_text)).subscribe(PageThreeClickHandler(this, 7))
        RxView.clicks(view.findViewById<View>(R.id.option3_text)).subscribe(PageThreeClickHandler(this, 1))
        RxView.clicks(view.findViewById<View>(R.id.option4_text)).subscribe(PageThreeClickHandler(this, 2))
        RxView.clicks(view.findViewById<View>(R.id.option5_text)).subscribe(PageThreeClickHandler(this, 3))
        RxView.clicks(view.findViewById<View>(R.id.option6_text)).subscribe(PageThreeClickHandler(this, 6))
    }
}
