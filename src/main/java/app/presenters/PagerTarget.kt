package app.presenters

typealias PagerTarget = app.gratitude.loaders.PagerTarget

/** Getting-started page one holds the page-change subject that ActionDispatcher kind 2 feeds. */
typealias PageOnePresenter = app.gratitude.loaders.GettingStartedPageOneFragment
