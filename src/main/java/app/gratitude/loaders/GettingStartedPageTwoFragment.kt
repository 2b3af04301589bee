/*
 * Shows the second getting-started page, with six tappable option texts and two buttons. Each
 * option tap reaches OptionClickHandler, which asks updateOptionBackground to toggle that option
 * in selectedOptions and swap its background. The continue and skip taps reach PageActionHandler,
 * which pushes a page target through pageChangeSubject. pageChangeSubject must be assigned before
 * either button is tapped.
 */
package app.gratitude.loaders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding.view.RxView
import com.daltania.gratitudeplus.R
import rx.subjects.PublishSubject
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class GettingStartedPageTwoFragment : Fragment() {

  /**
   * Must be set by the owner before the page is used; a button tap before that throws because the
   * lateinit is unassigned.
   */
  lateinit var pageChangeSubject: PublishSubject<PagerTarget>
  /**
   * Options are kept by their displayed text, so two options showing the same text would share one
   * entry.
   */
  val selectedOptions = arrayListOf<String>()

  /**
   * isSelected is the state before the tap: true removes the text and restores the plain
   * background, false adds it and applies the selected background, so repeated taps alternate.
   */
  fun updateOptionBackground(view: TextView, isSelected: Boolean) {
    if (isSelected) {
      selectedOptions.remove(view.text.toString())
      view.setBackgroundResource(R.drawable.bg_getting_started2_options_text)
    } else {
      selectedOptions.add(view.text.toString())
      view.setBackgroundResource(R.drawable.bg_getting_started2_options_text_selected)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_getting_started_page_two, container, false /* attachToRoot */)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val option1 = view.findViewById<TextView>(R.id.option1_text)
    val option2 = view.findViewById<TextView>(R.id.option2_text)
    val option3 = view.findViewById<TextView>(R.id.option3_text)
    val option4 = view.findViewById<TextView>(R.id.option4_text)
    val option5 = view.findViewById<TextView>(R.id.option5_text)
    val option6 = view.findViewById<TextView>(R.id.option6_text)

    // Debouncing by 50 ms means a burst of taps closer together than that toggles the option only
    // once; the tap then comes back to the main thread.
    RxView.clicks(option1).debounce(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(OptionClickHandler(this, option1))
    RxView.clicks(option2).debounce(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(OptionClickHandler(this, option2))
    RxView.clicks(option3).debounce(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(OptionClickHandler(this, option3))
    RxView.clicks(option4).debounce(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(OptionClickHandler(this, option4))
    RxView.clicks(option5).debounce(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(OptionClickHandler(this, option5))
    RxView.clicks(option6).debounce(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(OptionClickHandler(this, option6))

    // Continue and skip are wired to the same handler, so both move on to the same page target.
    RxView.clicks(view.findViewById<View>(R.id.continue_button)).debounce(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(PageActionHandler(this))

    RxView.clicks(view.findViewById<View>(R.id.skip_text)).debounce(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(PageActionHandler(this))
  }
}
