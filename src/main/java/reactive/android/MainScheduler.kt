package reactive.android

typealias MainScheduler = mainthread.MainScheduler
