package app.reactive

typealias FunctionAdapter = presentation.FunctionAdapter
