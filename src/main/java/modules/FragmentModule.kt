package modules

typealias FragmentModule = app.fragment.ProviderModule
