package logging

typealias Logger = logging.Logger2
