package app.premium

/** The unlock-premium presenter under the name ActionDispatcher uses. */
typealias PremiumPresenter = profile.ClickTargetHolder
