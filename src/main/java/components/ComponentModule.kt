package components

typealias ComponentModule = AppComponentProvider
