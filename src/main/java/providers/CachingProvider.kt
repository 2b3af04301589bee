package providers

typealias CachingProvider = scoping.ScopedProvider
