package presenters

typealias LoginPresenter = app.gratitude.loaders.LoginActions

typealias LoginSignupPresenter = app.gratitude.loaders.DrawState
