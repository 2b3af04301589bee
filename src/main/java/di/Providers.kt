package di

typealias Providers = scoping.ScopedProvider
