package app.types

typealias Logger2 = logging.Logger
