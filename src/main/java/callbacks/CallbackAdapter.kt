package callbacks

typealias CallbackAdapter = affirmations.CallbackAdapter
