package disposal

typealias DisposableUtils = disposables.DisposableUtils
