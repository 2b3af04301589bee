package viewevents

typealias ViewClickObservables = com.jakewharton.rxbinding.view.RxView
