package app.base

import component.AppComponent
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import components.FragmentComponent
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import logging.Logger
import app.navigation.FragmentHost

open class BaseFragment<C : FragmentComponent, VDB : ViewDataBinding> : Fragment(), FragmentHost {

    val component: AppComponent
        get() = baseActivity.component

    val baseActivity: BaseActivity
        get() = activity as BaseActivity

    lateinit var mFragmentComponent: FragmentComponent

    /**
     * Entries must equal the fragments' simple class names exactly. A renamed class silently stops
     * counting as a tab.
     */
    private val tabFragmentNames = listOf( "HomeFragment","AffirmationsFragment", "ProfileFragment", "JournalFragment", "CommunityFragment", "CircleFragment")

    lateinit var mViewDataBinding: VDB

    @Suppress("UNCHECKED_CAST")
    val fragmentComponent: C
        @JvmName("fragmentComponentValue") get() = mFragmentComponent as C

    fun getFragmentComponent(): C = fragmentComponent

    var viewDataBinding: VDB
        @JvmName("viewDataBindingValue") get() = mViewDataBinding
        @JvmName("viewDataBindingAssign") set(value) { mViewDataBinding = value }

    fun getViewDataBinding(): VDB = mViewDataBinding

    fun attachBinding(binding: VDB) {
        mViewDataBinding = binding
    }

    val appComponent: AppComponent
        @JvmName("appComponentValue") get() = component

    fun appComponent(): AppComponent = component

    fun getAppComponent(): AppComponent = component

    override fun hostActivity(): BaseActivity = baseActivity

    fun getHostActivity(): BaseActivity = baseActivity

    private var loaderPopup: PopupWindow? = null

    @LayoutRes
     open fun getLayoutId(): Int { return 0 }

    /**
     * Any class implementing this method, reads any arguments you put into the arguments.
     * This is the place to read arguments.
     */
    open fun readArguments(args: Bundle) { /* no-op*/
    }

    /**
     * Throws when the fragment is not attached, since the host context is then null.
     */
    final override fun getContext(): Context {
        return super.getContext()!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory is called twice, so an override should return the same result each time. If
        // it returns null, the lateinit field stays unset and reading it throws.
        if (createFragmentComponent() != null) {
            mFragmentComponent = createFragmentComponent()!!
        }

        setHasOptionsMenu(true)

        if (arguments != null) {
            readArguments(requireArguments())
        }
        // The launch extras are read but not used
        activity?.intent?.extras
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        onPreInflate()

        // The default layout id is 0, so a subclass must override getLayoutId before this
        // inflates.
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * To be overriden
     */
    open fun onPreInflate() {
        /* no-op */
    }


    open fun createFragmentComponent(): FragmentComponent? {return null}

    fun hideKeyboard(fragment: BaseFragment<*,*>){
        // Only when some view has focus:
        val inputMethodManager: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The fragment's own window token is used, but only when the activity has a focused view.
        val view: View? = activity?.currentFocus
        view?.let {
            inputMethodManager.hideSoftInputFromWindow(this.view!!.windowToken, 0);
        }
    }

    fun showLoader() {
        // Only one loader popup exists at a time. hideLoader clears the field so the loader can be
        // shown again.
        if(loaderPopup != null) return

        val context = this.context
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val popUpView = inflater.inflate(R.layout.view_loader, null)

        loaderPopup = PopupWindow(
            popUpView,
           ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        loaderPopup?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    // A loader still showing goes with the view, so its window is not left behind.
    override fun onDestroyView() {
        super.onDestroyView()
        hideLoader()
    }

    open fun onStateRestored(){

    }

    /**
     * The hook runs after the platform has restored the view state.
     */
    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        onStateRestored()
    }



    fun hideLoader() {
        if(loaderPopup == null) return

        loaderPopup?.dismiss()
        loaderPopup = null
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.empty, menu)
    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // The bottom nav changes only when crossing between a tab and a non-tab fragment. This
            // assumes the activity is a MainActivity.
            if(baseActivity.lastFragment != null) {
                //Hide bottom nav when moving from a tab fragment to a non-tab fragment
                if(tabFragmentNames.contains(baseActivity.lastFragment) && !tabFragmentNames.contains(this::class.java.simpleName)) {
                    (activity as MainActivity).hideBottomNavigation()

                }
                //Show bottom nav when moving from a non-tab fragment to a tab fragment
                else if(!tabFragmentNames.contains(baseActivity.lastFragment) && tabFragmentNames.contains(this::class.java.simpleName)) {
                    (activity as MainActivity).showBottomNavigation()
                }
            }

            Logger.log("Initializing lastfragment")
            // Set after the comparison, so the next fragment compares against this one.
            baseActivity.lastFragment = this::class.java.simpleName

            //check view data binding
            mViewDataBinding

        }


    /**
     * Swaps this fragment for [fragment] in the same container, under this fragment's tag, so that
     * Navigation takes it for this screen's back stack entry.
     */
    fun replaceFragment(fragment: androidx.fragment.app.Fragment) {
        parentFragmentManager.beginTransaction().replace(id, fragment, tag).commit()
    }

    /** The screen's binding under the name its fragments assign it by. */
    var binding: VDB
        get() = mViewDataBinding
        set(value) { mViewDataBinding = value }
}
