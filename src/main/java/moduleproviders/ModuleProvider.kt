package moduleproviders

typealias ModuleProvider = factories.FragmentFactory
