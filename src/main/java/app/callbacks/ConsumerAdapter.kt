package app.callbacks

typealias ConsumerAdapter = affirmations.CallbackAdapter
