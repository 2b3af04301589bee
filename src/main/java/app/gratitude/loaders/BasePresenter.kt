package app.gratitude.loaders

typealias BasePresenter = FragmentBase
