package fragmentdi

typealias FragmentModule = app.fragment.ProviderModule
