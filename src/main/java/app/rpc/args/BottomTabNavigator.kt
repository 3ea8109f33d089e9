package app.rpc.args

import app.bookmark.BookmarkTab

/**
 * Opens a tab of the bottom bar from inside a screen (written from its callers; implemented by
 * app.di.BookmarkTabNavigator, which the root UI registers for the destinations).
 */
interface BottomTabNavigator {
    fun navigateToTab(tab: BookmarkTab)

    /** Opens the bookmarks tab on its plans (the plan detail's bookmark snackbar action). */
    fun navigateToFavorites() = navigateToTab(BookmarkTab.PLAN)

    /** Opens the home tab (the reservation list's empty view). */
    fun navigateToHome()
}
