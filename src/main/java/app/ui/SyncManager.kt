package app.ui

/** What the activity component hands out as its syncer; nothing calls it yet. */
class SyncManager
