// Stands in for Material's BottomNavigationMenuView (see navmenu/MenuView.kt).
package bottommenu

import navmenu.MenuView

/**
 * An interface here, whereas Material's BottomNavigationMenuView is a view class.
 */
interface BottomMenuView : MenuView
