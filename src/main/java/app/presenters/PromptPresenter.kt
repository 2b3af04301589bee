package app.presenters

typealias PromptPresenter = app.gratitude.loaders.PromptsViewModel
