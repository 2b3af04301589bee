package component

typealias AppComponentProvider = components.AppComponentProvider
