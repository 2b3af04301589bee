package app.work

typealias Logger2 = logging.Logger
