// Stands in for Material's NavigationBarMenuView and NavigationBarItemView, as app/auth/ClickHandler.kt
// kind 6 (a library branch) uses them: appcompat's own menu classes behind them.
package navmenu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuPresenter

interface MenuView {
    val menu: MenuBuilder
    val presenter: MenuPresenter?
}

interface MenuItemView {
    val itemData: MenuItemImpl
}
