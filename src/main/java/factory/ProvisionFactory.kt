package factory

typealias ProvisionFactory = factories.FragmentFactory
