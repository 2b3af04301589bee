package scheduling

typealias AppSchedulers = schedulers.AppSchedulers
