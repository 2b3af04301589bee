package adapters

typealias MainPagerAdapter = app.adapters.MainTabsAdapter
