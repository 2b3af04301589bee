package components

typealias ComponentProvider = AppComponentProvider
