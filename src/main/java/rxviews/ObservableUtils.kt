package rxviews

typealias ObservableUtils = com.jakewharton.rxbinding.view.RxView
