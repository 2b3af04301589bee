/*
 * Backs the affirmations screen, where one RecyclerView shows either the user's own affirmations
 * or a featured list. switchTab swaps the adapter and moves the rounded white background between
 * two header views. Database reads run through DatabaseCallable on the io scheduler, with one
 * handler on that thread and a second on the main thread. The empty layout's add button and the
 * reminder dialog send their events to AffirmationsActionHandler.
 */
package affirmations

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.adapters.AffirmationSuggestionsAdapter
import app.adapters.AffirmationsAdapter
import app.base.BaseActivity
import app.binding.FragmentAffirmationsBinding
import app.gratitude.loaders.FragmentBase
import app.gratitude.loaders.ListenerAdapter
import app.gratitude.loaders.ResultMapper
import app.ui.ReminderUtils
import app.ui.DialogHelper
import app.ui.PreferenceStore
import app.ui.UserSession
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.database.AppDatabase
import com.daltania.gratitudeplus.fragments.affirmation.AffirmationsFragment
import com.daltania.gratitudeplus.models.Affirmation
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding.view.RxView
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import observers.SuccessObserver

class AffirmationsPresenter(context: BaseActivity,fragment: AffirmationsFragment) : FragmentBase(context,fragment) {

    lateinit var userSession: UserSession
    lateinit var preferences: PreferenceStore
    lateinit var dialogUtils: DialogHelper
    lateinit var reminderUtils: ReminderUtils

    var database: AppDatabase? = null

    /**
     * Backing data for the own-affirmations tab; switchTab reads it only to decide whether the
     * empty layout is shown.
     */
    val affirmations = ArrayList<Affirmation>()
    var count = 0
    /**
     * When set, the next switch to the own tab reloads from the database once and then clears the
     * flag.
     */
    var pendingReload = false
    var currentTab = AffirmationTab.MY_AFFIRMATIONS
    lateinit var selectedAffirmation: Affirmation
    var selectedPosition = 0

    val myAffirmationsAdapter = AffirmationsAdapter()
    val featuredAdapter = AffirmationSuggestionsAdapter()

    fun switchTab(tab: AffirmationTab) {
        val binding = mBinding as FragmentAffirmationsBinding

        val prevTab = currentTab

        // Re-selecting the current tab returns at once, so the adapter swap and the reload run
        // only on a real change.
        if (prevTab == tab) return

        currentTab = tab

        when(tab) {
            AffirmationTab.MY_AFFIRMATIONS -> {
                binding.subtitleText.background = ContextCompat.getDrawable(mFragment.context!!,R.drawable.bg_white_solid_corners)!!
                binding.emptyText.setBackgroundColor(Color.TRANSPARENT)

                if (affirmations.isEmpty()) {
                    binding.emptyLayout.root.visibility = View.VISIBLE
                    setupAddClickListener()
                }

                // The reload runs asynchronously, so the adapter below is attached before any new
                // rows arrive.
                if (pendingReload) {
                    loadAffirmations()
                    pendingReload = false
                }

                binding.recyclerView.adapter = myAffirmationsAdapter
            }
            else -> {
                binding.subtitleText.setBackgroundColor(Color.TRANSPARENT)
                binding.emptyText.background = ContextCompat.getDrawable(mFragment.context!!,R.drawable.bg_white_solid_corners)!!

                // The featured tab never shows the empty layout, even when the own list is empty.
                binding.emptyLayout.root.visibility = View.GONE

                binding.recyclerView.adapter = featuredAdapter
            }
        }
    }

    fun loadAffirmations() {
        // doOnSuccess comes before observeOn, so handler 9 sees the query result on the io thread
        // and handler 10 runs afterwards on the main thread; the empty doOnError consumer does
        // nothing, so errors still reach the SuccessObserver.
        Single.fromCallable(DatabaseCallable(this, 4))
            .doOnSuccess(ListenerAdapter(AffirmationsActionHandler(this, 9), 24))
            .doOnError(Functions.emptyConsumer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuccessObserver(ListenerAdapter(AffirmationsActionHandler(this, 10), 25)))
    }

    fun showEmptyState() {
        val binding = mBinding as FragmentAffirmationsBinding

        binding.progressBar.visibility = View.GONE
        binding.emptyLayout.root.visibility = View.VISIBLE
        setupAddClickListener()
    }

    fun fetchAffirmationCount() {
        // Same threading as loadAffirmations: handler 6 gets the count on the io thread, and
        // ResultMapper(3) gets it on the main thread.
        Single.fromCallable(DatabaseCallable(this, 2))
            .doOnSuccess(ListenerAdapter(AffirmationsActionHandler(this, 6), 18))
            .doOnError(Functions.emptyConsumer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuccessObserver(ListenerAdapter(ResultMapper(3), 19)))
    }

    fun setupAddClickListener(){
        val binding = mBinding as FragmentAffirmationsBinding
        // throttleFirst keeps the first tap and drops the rest for 400 ms, so of taps at 0, 150
        // and 450 ms the first and the last get through.
        RxView.clicks(binding.emptyLayout.addButton)
            .throttleFirst(400,TimeUnit.MILLISECONDS)
            .subscribe(ListenerAdapter(AffirmationsActionHandler(this, 0), 14))
    }

    fun showReminderDialog() {
        // The buttons are labelled no and set time, and the dialog's result goes to handler kind
        // 4.
        dialogUtils.showCommonDialog(getStringResource(R.string.daily_reminder),
            getStringResource(R.string.daily_reminder_msg),
             getStringResource(R.string.no),getStringResource(R.string.reminders_setTime))
            .subscribe(ListenerAdapter(AffirmationsActionHandler(this, 4), 16))
    }

}
