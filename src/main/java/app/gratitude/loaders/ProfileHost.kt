package app.gratitude.loaders

/** The e-mail login presenter, as the post-login profile sync names it. */
typealias ProfileHost = LoginActions
