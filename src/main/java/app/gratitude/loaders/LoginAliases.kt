package app.gratitude.loaders

/** The sign-in chooser's presenter, as the Facebook result listener names it. */
typealias LoginPresenter = DrawState

typealias SignupPresenter = SignupViewModel

/** Receives one value, e.g. the text of an input dialog. */
typealias ValueCallback = (Any?) -> Unit
