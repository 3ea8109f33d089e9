package app.provider

import app.di.BookmarkTabNavigator
import app.bookmark.BookmarkTab
import app.rpc.args.BottomTabNavigator

/**
 * Switches the bottom navigation to the provider tab; both kinds do the same.
 */
class SwitchToProviderTabAction(
    private val bottomTabNavigator: BottomTabNavigator,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Every kind, including unknown values, ends on PROVIDER. The cast throws
        // ClassCastException if the navigator is not a BookmarkTabNavigator.
        when (kind) {
            0 -> (bottomTabNavigator as BookmarkTabNavigator).navigateToTab(BookmarkTab.PROVIDER)
            else -> (bottomTabNavigator as BookmarkTabNavigator).navigateToTab(BookmarkTab.PROVIDER)
        }
    }
}
