package presentation

typealias DatabaseQuery = app.gratitude.loaders.QueryCallable
