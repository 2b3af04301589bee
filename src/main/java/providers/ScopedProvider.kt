package providers

typealias ScopedProvider = scoping.ScopedProvider
