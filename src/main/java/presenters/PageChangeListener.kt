/*
 * Copies each newly selected page into adapter.position; swiping to the third tab, for example,
 * sets 2.
 */
package presenters

import androidx.viewpager.widget.ViewPager
import app.adapters.MainTabsAdapter

/** Keeps the adapter's position on the page the pager shows. */
class PageChangeListener(val adapter: MainTabsAdapter) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        adapter.position = position
    }
}
