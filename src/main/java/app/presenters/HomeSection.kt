package app.presenters

typealias HomeSection = app.gratitude.loaders.HomeSection
