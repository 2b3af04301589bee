package viewevents

typealias ObservableUtils = com.jakewharton.rxbinding.view.RxView
