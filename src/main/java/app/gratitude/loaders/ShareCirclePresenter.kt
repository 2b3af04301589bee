package app.gratitude.loaders

/** ListenerAdapter's name for the mapping step it runs: the ResultMapper it was given. */
typealias ShareCirclePresenter = ResultMapper
