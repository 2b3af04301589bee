package factories

typealias ModuleFactory = factories.FragmentFactory
