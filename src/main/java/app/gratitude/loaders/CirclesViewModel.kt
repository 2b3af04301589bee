package app.gratitude.loaders

/** The e-mail login presenter, as the login result listener and the post-login circle sync name it. */
typealias CirclesViewModel = LoginActions
