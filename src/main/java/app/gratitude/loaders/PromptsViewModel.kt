/*
 * Builds the prompt list from numbered preference keys and binds it to the screen's RecyclerView.
 * loadPrompts can run again to refresh the list. A repeat call reuses the same adapter and does
 * not add another touch listener.
 */
package app.gratitude.loaders

import android.content.Context
import androidx.fragment.app.Fragment
import app.adapters.PromptsAdapter
import app.auth.NotesQueryListener
import app.base.BaseActivity
import app.binding.FragmentPromptsListBinding
import app.touch.PromptTouchListener
import app.ui.DialogHelper
import app.ui.PreferenceStore
import com.daltania.gratitudeplus.fragments.PromptsListFragment
import rx.subjects.PublishSubject

/**
 * Prompts screen: the stored prompts PROMPT1..PROMPT_COUNTER, then the add-custom row. A tap is
 * handled by PromptTouchListener.
 */
class PromptsViewModel(activity: BaseActivity, fragment: PromptsListFragment) : FragmentBase(activity, fragment) {

    /**
     * Must be assigned before loadPrompts, whose first step reads it.
     */
    lateinit var preferences: PreferenceStore
    lateinit var dialogUtils: DialogHelper

    /** The picked prompt. */
    val promptUpdates: PublishSubject<String> = PublishSubject.create()

    val adapter = PromptsAdapter()

    /**
     * Cast of the host; a host that is not a Fragment throws ClassCastException.
     */
    val screen: Fragment get() = fragment as Fragment

    val context: Context get() = fragment.context


    fun loadPrompts() {
        val prompts = ArrayList<String>()
        // PROMPT_COUNTER defaults to 0, which gives an empty range, so only the add-custom row
        // shows. With a counter of 3, the keys PROMPT1, PROMPT2 and PROMPT3 are read in that
        // order.
        for (i in 1..preferences.prefs.getInt("PROMPT_COUNTER", 0)) {
            prompts.add(preferences.getText("PROMPT$i"))
        }
        adapter.prompts = prompts
        // One more row than prompts: the last one is the add-custom row.
        adapter.count = prompts.size + 1
        // Assumes the binding is the prompts-list binding; any other binding throws
        // ClassCastException.
        val list = (getBinding() as FragmentPromptsListBinding).recyclerView
        // This identity check keeps a reload from adding a second touch listener. Without it,
        // every call would stack another listener and one tap would be handled once per call.
        if (list.adapter !== adapter) {
            list.adapter = adapter
            list.addOnItemTouchListener(PromptTouchListener(context, NotesQueryListener(this, 12)))
        }
        adapter.notifyDataSetChanged()
    }

}
