/*
 * Implements BottomTabNavigator by wrapping a DestinationsNavigator: one method opens the bookmark
 * graph with the chosen tab as its navigation argument, and the other returns to the home graph.
 */
package app.di

import app.bookmark.BookmarkTab
import app.bookmark.destination.BookmarkScreenDestinationNavArgs
import app.rpc.args.BottomTabNavigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.generated.bookmark.navgraphs.BookmarkNavGraph
import com.ramcosta.composedestinations.generated.home.navgraphs.HomeNavGraph

class BookmarkTabNavigator(
    val navigator: DestinationsNavigator,
) : BottomTabNavigator {
    override fun navigateToTab(tab: BookmarkTab) {
        navigator.navigate(BookmarkNavGraph(BookmarkScreenDestinationNavArgs(tab))) {
            // launchSingleTop stops a second copy of the graph being pushed when it is already on
            // top of the back stack.
            launchSingleTop = true
        }
    }

    override fun navigateToHome() {
        navigator.navigate(HomeNavGraph) {
            launchSingleTop = true
        }
    }
}
