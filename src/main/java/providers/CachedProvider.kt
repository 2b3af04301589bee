package providers

typealias CachedProvider = scoping.ScopedProvider
