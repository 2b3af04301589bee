package app.base

import component.AppComponent
import app.auth.ApplicationComponentProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import scoping.ScopedProvider
import com.daltania.gratitudeplus.app.App
import inject.FragmentFactory
import modules.DialogHelperProvider
import javax.inject.Provider
import android.os.Bundle

/**
 * Subclasses cannot override onDestroy or the back-stack callbacks because they are final here.
 */
abstract class BaseActivity : AppCompatActivity(), FragmentManager.OnBackStackChangedListener {

    lateinit var component: AppComponent

    var lastFragment: String? = null

    var navHostFragment: NavHostFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        //Initialize component (before super.onCreate, which re-creates saved fragments that read it)
        val appComp = (application as App).applicationComponent
        // The same fch instance feeds every factory below.
        val fch =  FragmentFactory(this)

        val applicationComponentProvider = ApplicationComponentProvider(appComp, 25)

        val viewModelFactory = FragmentFactory(fch, applicationComponentProvider)

        component = AppComponent().apply {
            slotC = ScopedProvider.wrap(FragmentFactory(fch, 2));
            slotD = ScopedProvider.wrap(viewModelFactory);
            slotE = appComp;
            // Inside apply, this is the new AppComponent, so slotC must already be assigned
            // before this line reads it.
            slotF = ScopedProvider.wrap(DialogHelperProvider(fch, this.slotC as Provider<*>, 0));
        }
        super.onCreate(savedInstanceState)
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    final override fun onDestroy() {
        // Drops the listener added in onCreate so the fragment manager stops calling back into a
        // destroyed activity.
        supportFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroy()
    }

    final override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {
        super.onBackStackChangeStarted(fragment, pop)
    }

    final override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {
        super.onBackStackChangeCommitted(fragment, pop)
    }

    final override fun onBackStackChanged() {
    }

    /** Back from a screen that takes the press itself: up in the activity's navigation graph. */
    fun handleBackPressed() {
        navHostFragment?.navController?.navigateUp()
    }
}
