/*
 * Shows one item for sharing: a gratitude, a note, an affirmation or a quote, each passed as a
 * string argument. readArguments takes the first non-null key in the order gratitude, note,
 * affirmation, quote. It sets only that one content field and records the matching contentType.
 * onStateRestored reads the type back through the presenter's view. It shows the gratitude layout
 * with prompt, location and up to three numbered entries for gratitudes, and the text layout for
 * the other three types.
 */
package com.daltania.gratitudeplus.fragments.gratitude

import android.os.Bundle
import android.os.StrictMode
import android.view.View
import app.base.BaseFragment
import app.binding.FragmentShareContentBinding
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Affirmation
import com.daltania.gratitudeplus.models.Gratitude
import com.daltania.gratitudeplus.models.Note
import components.AppComponentProvider
import components.FragmentComponent
import content.ShareContentType
import factories.FragmentFactory
import app.fragment.ProviderModule
import fragmentdi.PresenterProvider
import gratitudecomponents.ShareContentComponent
import com.google.gson.Gson
import app.gratitude.presenters.ShareContentPresenter
import scoping.ScopedProvider
import checks.NullChecks
import app.auth.StringUtils

class ShareContentFragment : BaseFragment<ShareContentComponent, FragmentShareContentBinding>() {

    @JvmField
    val layoutId: Int = R.layout.fragment_share_content

    override fun getLayoutId(): Int = layoutId

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = getAppComponent()
        val fragmentModule = ProviderModule(this)
        val component = ShareContentComponent()
        component.appComponent = appComponent
        component.fragmentModule = fragmentModule
        val appProvider = AppComponentProvider(appComponent, 23)
        component.presenterProvider = ScopedProvider.wrap(PresenterProvider(fragmentModule, appProvider, 21))
        ScopedProvider.wrap(FragmentFactory(fragmentModule, 1))
        return component
    }

    /**
     * Set in readArguments. When none of the four keys holds a non-null string it stays unset, and
     * reading it in onStateRestored throws UninitializedPropertyAccessException.
     */
    lateinit var contentType: ShareContentType

    /**
     * Only the field matching contentType is set. Reading any of the other three throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gratitude: Gratitude
    lateinit var note: Note
    lateinit var affirmation: Affirmation
    lateinit var quote: String

    lateinit var presenter: ShareContentPresenter

    override fun onPreInflate() {
        val component = getFragmentComponent() as ShareContentComponent
        NullChecks.checkNotNull(component.appComponent.applicationContext(), "Cannot return null from a non-@Nullable component method")
        component.fragmentModule.provideFragment()
        presenter = component.presenterProvider.get() as ShareContentPresenter
        getFragmentComponent() as ShareContentComponent
        // fails early when no presenter was injected
        presenter
    }

    override fun readArguments(bundle: Bundle) {
        // Order decides the type. If both "gratitude" and "note" hold strings, the gratitude wins
        // and the note is never parsed.
        if (bundle.containsKey("gratitude") && bundle.getString("gratitude") != null) {
            gratitude = Gson().fromJson(bundle.getString("gratitude"), Gratitude::class.java)
            contentType = ShareContentType.GRATITUDE
        } else if (bundle.containsKey("note") && bundle.getString("note") != null) {
            note = Gson().fromJson(bundle.getString("note"), Note::class.java)
            contentType = ShareContentType.NOTE
        } else if (bundle.containsKey("affirmation") && bundle.getString("affirmation") != null) {
            affirmation = Gson().fromJson(bundle.getString("affirmation"), Affirmation::class.java)
            contentType = ShareContentType.AFFIRMATION
        } else if (bundle.containsKey("quote") && bundle.getString("quote") != null) {
            // The quote is kept as the raw string. The other three types are parsed from JSON with
            // Gson.
            quote = bundle.getString("quote")!!
            contentType = ShareContentType.QUOTE
        }
    }

    override fun onStateRestored() {
        val presenter = presenter
        // Installs a VM policy built with no detections, which replaces any StrictMode VM policy
        // set before.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val fragment = presenter.view as ShareContentFragment
        val type = fragment.contentType
        // The presenter's view is this fragment, so the branch follows the type set in
        // readArguments.
        if (type == ShareContentType.GRATITUDE) {
            (presenter.binding() as FragmentShareContentBinding).gratitudeLayout.visibility = View.VISIBLE
            val currentGratitude = fragment.gratitude
            val binding = presenter.binding() as FragmentShareContentBinding
            binding.promptText.setText(currentGratitude.prompt)
            binding.locationText.setText(currentGratitude.location)
            val entries = currentGratitude.entries
            // Each entry slot is filled only if the list is long enough, with "1. ", "2. " and "3.
            // " passed to StringUtils.prepend. Two entries fill moodOne and moodTwo, and moodThree
            // is not touched. Entries past the third are not shown.
            if (!entries.isEmpty()) {
                binding.moodOne.setText(StringUtils.prepend(entries[0], "1. "))
            }
            if (entries.size >= 2) {
                binding.moodTwo.setText(StringUtils.prepend(entries[1], "2. "))
            }
            if (entries.size >= 3) {
                binding.moodThree.setText(StringUtils.prepend(entries[2], "3. "))
            }
        } else if (type == ShareContentType.NOTE) {
            (presenter.binding() as FragmentShareContentBinding).textLayout.visibility = View.VISIBLE
            val currentNote = fragment.note
            val binding = presenter.binding() as FragmentShareContentBinding
            val thread = currentNote.thread
            // thread?.content passes null when the note has no thread. It is joined between the
            // opening quote-newline and the closing newline-quote strings.
            binding.contentText.setText(StringUtils.join("\"\n", thread?.content, "\n\""))
        } else if (type == ShareContentType.QUOTE) {
            (presenter.binding() as FragmentShareContentBinding).textLayout.visibility = View.VISIBLE
            // The quote is set as it arrived, with no surrounding marks.
            val currentQuote = fragment.quote
            (presenter.binding() as FragmentShareContentBinding).contentText.setText(currentQuote)
        } else {
            (presenter.binding() as FragmentShareContentBinding).textLayout.visibility = View.VISIBLE
            // Every type not matched above lands here and reads the affirmation field. Its title
            // is joined between the same quote-newline strings as a note.
            val currentAffirmation = fragment.affirmation
            val binding = presenter.binding() as FragmentShareContentBinding
            binding.contentText.setText(StringUtils.join("\"\n", currentAffirmation.title, "\n\""))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val shareBinding = FragmentShareContentBinding.bind(view)
        // The presenter is set on the binding, and the binding field is assigned, before
        // super.onViewCreated.
        shareBinding.setPresenter(presenter)
        binding = shareBinding
        super.onViewCreated(view, savedInstanceState)
    }
}
