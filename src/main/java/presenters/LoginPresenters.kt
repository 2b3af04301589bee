package presenters

typealias LoginPresenter = app.gratitude.loaders.LoginPresenter

typealias LoginSignupPresenter = app.gratitude.loaders.LoginSignupPresenter
