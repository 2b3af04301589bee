/*
 * Fourth getting-started page, the reminder offer. onCreateView inflates its layout. onViewCreated
 * wires the set-reminder button to ActionCallback and the later link to GettingStartedAction step
 * 0, whose dialog and pager use this fragment's injected dialogUtils and pageChangeSubject. Those
 * fields must be injected before a click arrives, or reading them throws.
 */
package app.gratitude.loaders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.sheets.ActionCallback
import app.ui.DialogHelper
import app.ui.PreferenceStore
import app.ui.ReminderUtils
import com.daltania.gratitudeplus.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.subjects.PublishSubject
import com.jakewharton.rxbinding.view.RxView

class GettingStartedPageFourFragment : Fragment() {

    @Inject
    lateinit var preferences: PreferenceStore
    @Inject
    lateinit var pageChangeSubject: PublishSubject<PagerTarget>
    @Inject
    lateinit var dialogUtils: DialogHelper
    @Inject
    lateinit var reminderUtils: ReminderUtils
    @Inject
    lateinit var baseContext: Context

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_getting_started_page_four, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // debounce emits a click only after 50 ms pass with no further click, so a double tap
        // starts one action. RxJava 1 delivers it on the computation scheduler unless told
        // otherwise.
        RxView.clicks(view.findViewById<View>(R.id.set_reminder_button)).debounce(50, TimeUnit.MILLISECONDS).subscribe(ActionWrapper(3, ActionCallback(5, this, view)))
        // Step 0 opens the skip confirmation rather than leaving at once.
        RxView.clicks(view.findViewById<View>(R.id.later_text)).debounce(50, TimeUnit.MILLISECONDS).subscribe(ActionWrapper(4, GettingStartedAction(this, 0)))
    }
}
