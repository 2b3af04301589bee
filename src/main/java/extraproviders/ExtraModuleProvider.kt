package extraproviders

typealias ExtraModuleProvider = factories.FragmentFactory
