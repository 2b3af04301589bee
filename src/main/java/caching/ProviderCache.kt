package caching

typealias ProviderCache = scoping.ScopedProvider
