package app.util

/** kotlin-reflect's compact() as app/sync/UserProfileSync.kt names it. */
typealias Lists = utils.CollectionUtils
