/*
 * Runs the prompts list screen. createFragmentComponent builds a PromptsListComponent that holds
 * the app component, a FragmentWrapper for this fragment and a wrapped presenter provider.
 * onPreInflate takes the PromptsViewModel from that component and gives it the preference store
 * and the dialog helper. onStateRestored writes 47 default prompts into preferences the first
 * time, guarded by the HAS_PROMPTS flag, and then asks the presenter to load prompts.
 * onViewCreated binds the layout with the presenter as its handler.
 */
package com.daltania.gratitudeplus.fragments

import component.AppComponent
import app.gratitude.loaders.PromptsViewModel
import app.ui.PromptMode
import android.os.Bundle
import android.view.View
import com.daltania.gratitudeplus.R
import app.base.BaseFragment
import checks.NullChecks
import components.AppComponentProvider
import components.FragmentComponent
import component.PromptsListComponent
import factories.FragmentFactory
import app.fragment.FragmentWrapper
import module.PresenterProvider
import scoping.ScopedProvider
import app.binding.FragmentPromptsListBinding
import defaults.PromptDefaults

class PromptsListFragment : BaseFragment<PromptsListComponent, FragmentPromptsListBinding>() {

    /**
     * Assigned in onPreInflate from the component's presenterProvider. Because it is lateinit,
     * reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: PromptsViewModel

    override fun getLayoutId() = R.layout.fragment_prompts_list

    /**
     * The returned object is what onPreInflate later casts back to PromptsListComponent, so it
     * must be that type. The same FragmentWrapper instance is stored on the component and also
     * passed to PresenterProvider and FragmentFactory.
     */
    override fun createFragmentComponent(): FragmentComponent {
        val appComponent: AppComponent = component
        val fragmentWrapper = FragmentWrapper(this)

        val injector = PromptsListComponent()
        injector.appComponent = appComponent
        injector.fragmentWrapper = fragmentWrapper
        val appComponentProvider = AppComponentProvider(appComponent, 8)
        injector.presenterProvider = ScopedProvider.wrap(PresenterProvider(fragmentWrapper, appComponentProvider, 5))
        ScopedProvider.wrap(FragmentFactory(fragmentWrapper, 14))
        return injector
    }

    override fun onPreInflate() {
        // Throws ClassCastException unless fragmentComponent is the PromptsListComponent returned
        // by createFragmentComponent.
        val injector = fragmentComponent as PromptsListComponent
        val component: AppComponent = injector.appComponent
        val wrapper = injector.fragmentWrapper
        NullChecks.checkNotNull(component.injectStrings(), "Cannot return null from a non-@Nullable component method")
        wrapper.provideFragment()
        // The presenter is complete only after the two assignments below. onStateRestored relies
        // on them when it reads presenter.preferences.
        presenter = injector.presenterProvider.get()

        val dependencies = fragmentComponent as PromptsListComponent
        presenter.preferences = dependencies.appComponent.preferenceStore()
        val promptStore = dependencies.appComponent.dialogHelper()
        NullChecks.checkNotNull(promptStore, "Cannot return null from a non-@Nullable component method")
        presenter.dialogUtils = promptStore
    }

    override fun onStateRestored() {
        val mode = PromptMode.PROMPT

        // Seed the default prompts once; each save hands back the store for the next one
        if (!presenter.preferences.getFlag("HAS_PROMPTS")) {
            var prompts = presenter.preferences

            // The chain starts from presenter.preferences. Keys match resource numbers one to one,
            // so promptsList_promptN is saved under PROMPTN.
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt1, prompts, "PROMPT1")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt2, prompts, "PROMPT2")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt3, prompts, "PROMPT3")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt4, prompts, "PROMPT4")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt5, prompts, "PROMPT5")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt6, prompts, "PROMPT6")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt7, prompts, "PROMPT7")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt8, prompts, "PROMPT8")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt9, prompts, "PROMPT9")

            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt10, prompts, "PROMPT10")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt11, prompts, "PROMPT11")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt12, prompts, "PROMPT12")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt13, prompts, "PROMPT13")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt14, prompts, "PROMPT14")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt15, prompts, "PROMPT15")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt16, prompts, "PROMPT16")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt17, prompts, "PROMPT17")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt18, prompts, "PROMPT18")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt19, prompts, "PROMPT19")

            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt20, prompts, "PROMPT20")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt21, prompts, "PROMPT21")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt22, prompts, "PROMPT22")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt23, prompts, "PROMPT23")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt24, prompts, "PROMPT24")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt25, prompts, "PROMPT25")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt26, prompts, "PROMPT26")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt27, prompts, "PROMPT27")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt28, prompts, "PROMPT28")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt29, prompts, "PROMPT29")

            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt30, prompts, "PROMPT30")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt31, prompts, "PROMPT31")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt32, prompts, "PROMPT32")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt33, prompts, "PROMPT33")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt34, prompts, "PROMPT34")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt35, prompts, "PROMPT35")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt36, prompts, "PROMPT36")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt37, prompts, "PROMPT37")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt38, prompts, "PROMPT38")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt39, prompts, "PROMPT39")

            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt40, prompts, "PROMPT40")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt41, prompts, "PROMPT41")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt42, prompts, "PROMPT42")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt43, prompts, "PROMPT43")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt44, prompts, "PROMPT44")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt45, prompts, "PROMPT45")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt46, prompts, "PROMPT46")
            prompts = PromptDefaults.save(presenter, R.string.promptsList_prompt47, prompts, "PROMPT47")

            // 47 is the number of the last key saved above. The counter goes on the store returned
            // by the final save, while the flag below goes on presenter.preferences.
            prompts.putNumber("PROMPT_COUNTER", 47)
            presenter.preferences.putFlag("HAS_PROMPTS", true)
        }

        // Runs on every call, whether or not defaults were just written. On a first run it comes
        // after the seeding block has finished.
        presenter.loadPrompts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view that is already inflated instead of inflating a new one. The handler
        // is set before the binding is stored and before super.onViewCreated, so both see a
        // binding wired to presenter, which onPreInflate must already have assigned.
        val binding = FragmentPromptsListBinding.bind(view)

        binding.setHandler(presenter)
        viewDataBinding = binding

        super.onViewCreated(view, savedInstanceState)
    }

}
