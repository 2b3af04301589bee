package reactive.schedulers

typealias AppSchedulers = schedulers.AppSchedulers
