package tabs

import io.karim.MaterialTabs

/** A pager adapter that colours the tab strip's selected and other tabs. */
interface TabPagerListener : MaterialTabs.CustomTabProvider
