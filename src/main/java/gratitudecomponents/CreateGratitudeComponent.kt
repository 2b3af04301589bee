package gratitudecomponents

import component.AppComponent
import components.FragmentComponent
import fragmentdi.FragmentModule
import javax.inject.Provider

class CreateGratitudeComponent : FragmentComponent {
    lateinit var appComponent: AppComponent
    lateinit var fragmentModule: FragmentModule
    lateinit var presenterProvider: Provider<Any>
}
