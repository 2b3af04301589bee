package app.listeners

/** The users/{uid} read after an e-mail log-in: UserProfileSync(presenter, user, uid).onDataChange. */
typealias UserSnapshotListener = app.sync.UserProfileSync
