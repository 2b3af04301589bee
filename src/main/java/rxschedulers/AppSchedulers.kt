package rxschedulers

typealias AppSchedulers = schedulers.AppSchedulers
