package app.gratitude.loaders

/** The section the home screen shows. HomeFragment.onResume matches on the ordinal. */
enum class HomeSection { JOURNAL, COMMUNITY, CIRCLE }
