package components

import component.AppComponent
import javax.inject.Provider
import modules.FragmentModule

class GettingStartedComponent : FragmentComponent {
    lateinit var appComponent: AppComponent
    lateinit var fragmentModule: FragmentModule
    lateinit var presenterProvider: Provider<Any>
}
