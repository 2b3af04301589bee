/*
 * Shows an editor for one affirmation that arrives as a JSON argument. readArguments parses the
 * affirmation, and onPreInflate takes the presenter from the fragment component and gives it the
 * user session. onStateRestored then loads the affirmation into the presenter, puts its title in
 * the text field and opens the keyboard. The presenter is the object the other methods share:
 * onViewCreated binds the layout with it as view model, and onStop tells it to dispose its edit.
 * Because presenter and affirmation are lateinit, any method that reads them throws if it runs
 * before the method that assigns them.
 */
package com.daltania.gratitudeplus.fragments.affirmation

import affirmations.EditAffirmationPresenter
import affirmationcomponents.EditAffirmationComponent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import component.AppComponent
import app.base.BaseFragment
import checks.NullChecks
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Affirmation
import components.AppComponentProvider
import components.FragmentComponent
import app.binding.FragmentEditAffirmationBinding
import scoping.ScopedProvider
import factories.FragmentFactory
import com.google.gson.Gson
import logging.Logger
import app.fragment.FragmentWrapper
import modules.ModuleProvider
import app.ui.NavigationExtKt

class EditAffirmationFragment : BaseFragment<EditAffirmationComponent, FragmentEditAffirmationBinding>() {
    /**
     * Assigned only in readArguments; when the argument is absent or null, it is never set.
     */
    lateinit var affirmation: Affirmation
    lateinit var presenter: EditAffirmationPresenter
    override fun getLayoutId() = R.layout.fragment_edit_affirmation

    override fun readArguments(arguments: Bundle) {
        // Leaves the screen instead of parsing when the "affirmation" key is absent or holds a
        // null string, and the early return keeps Gson from being given a null.
        if (!arguments.containsKey("affirmation") || arguments.getString("affirmation") == null) {
            NavigationExtKt.navigateUp(this)
            return
        }
        // Gson throws a JsonSyntaxException if the stored string is not valid JSON for
        // Affirmation.
        affirmation = Gson().fromJson(
            arguments.getString("affirmation"),
            Affirmation::class.java
        ) as Affirmation
    }

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent: AppComponent = this.component
        val componentWrapper: FragmentWrapper = FragmentWrapper(this)
        // Wires the fragment component by hand; the integer arguments pick the provided dependency.
        val affirmationComponent = EditAffirmationComponent()
        affirmationComponent.appComponent = appComponent
        affirmationComponent.fragmentWrapper = componentWrapper
        val presenterDependency = AppComponentProvider(appComponent, 13)
        affirmationComponent.presenterProvider =
            ScopedProvider.wrap(ModuleProvider(componentWrapper, presenterDependency, 11))
        ScopedProvider.wrap(FragmentFactory(componentWrapper, 20))
        return affirmationComponent
    }

    override fun onPreInflate() {
        val affirmationComponent = this.fragmentComponent as EditAffirmationComponent
        // Fails with this message if the app component returns no fragment dependency; the value
        // itself is not kept.
        NullChecks.checkNotNull(
            affirmationComponent.appComponent.fragmentDependency(),
            "Cannot return null from a non-@Nullable component method"
        )
        affirmationComponent.fragmentWrapper.provideFragment()
        // Assigns the lateinit presenter that onStateRestored, onStop and onViewCreated read, so
        // this must run before any of them.
        this.presenter = affirmationComponent.presenterProvider.get() as EditAffirmationPresenter
        val presenterComponent = this.fragmentComponent as EditAffirmationComponent
        presenter.userSession = presenterComponent.appComponent.userSession()
        presenterComponent.appComponent.preferences()
        NullChecks.checkNotNull(
            presenterComponent.appComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

    override fun onStateRestored() {
        // Clears the presenter's character count each time state is restored, before the title is
        // loaded.
        presenter.characterCount.set(0)
        presenter.currentAffirmation = this.affirmation
        val gson = Gson()
        Logger.log(
            "currentAffirmation: %s",
            gson.toJson(this.presenter.currentAffirmation)
        )
        val binding: FragmentEditAffirmationBinding = presenter.binding as FragmentEditAffirmationBinding
        val affirmationTitle: String? = this.presenter.currentAffirmation.title
        // The title comes from the presenter's copy of the affirmation, which was just set from
        // the argument.
        binding.emailEdit.setText(affirmationTitle)
        val context: Context = presenter.fragment.context
        // Focus is requested before showSoftInput because the input method acts on the view that
        // has focus.
        binding.emailEdit.requestFocus()
        val inputMgr: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMgr.showSoftInput(binding.emailEdit, 1)
    }

    override fun onStop() {
        // Releases the presenter's edit each time the fragment stops, before the base class
        // handles the stop.
        this.presenter.disposeEdit()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding: FragmentEditAffirmationBinding = FragmentEditAffirmationBinding.bind(view)
        this.attachBinding(binding)
        // setViewModel needs the presenter already assigned, and the binding is attached before
        // super.onViewCreated runs.
        binding.setViewModel(this.presenter)
        super.onViewCreated(view, savedInstanceState)
    }
}
