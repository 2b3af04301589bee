package reactive

typealias ObservableUtils = com.jakewharton.rxbinding.view.RxView
