/*
 * Declares the navigation destination for the bookmark search screen, which is shown with the
 * default dialog style and takes one required string argument, "providerIds", in its path. invoke
 * hands off to createRoute, which URI-encodes the value and adds marker prefixes for the
 * placeholder and empty cases. The argsFrom overloads read the raw string back and throw if it is
 * missing. Content connects result recipients for the date and guest selection destinations,
 * together with SearchNavigation, to BookmarkSearchScreen.
 */
package app.bookmark.destination

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.bookmark.BookmarkSearchScreen
import com.ramcosta.composedestinations.scope.resultRecipient
import app.rpc.args.SearchNavigation
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.GuestSelectionScreenDestination

object BookmarkSearchScreenDestination : BaseRoute(), TypedDestinationSpec<BookmarkSearchScreenDestinationNavArgs> {
    val ROUTE: String = "bookmark/bookmark_search_screen/{providerIds}"

    /**
     * Despite its name, this field holds the dialog style that style returns, so the screen opens
     * as a dialog.
     */
    val providerIdsType: DestinationStyle = DestinationStyle.Dialog.Default

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("providerIds") { type = NavType.StringType })

    public override val route: String
        get() = ROUTE

    override val baseRoute: String
        get() = "bookmark/bookmark_search_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = providerIdsType

    override fun argsFrom(savedStateHandle: SavedStateHandle): BookmarkSearchScreenDestinationNavArgs {
        // The string is read as stored; this method does not strip the marker prefixes added by
        // createRoute.
        val nullableLegalDateStart = savedStateHandle.get<String>("providerIds")
        if (nullableLegalDateStart == null) {
            throw RuntimeException("'providerIds' argument is mandatory, but was not present!")
        } else {
            return BookmarkSearchScreenDestinationNavArgs(providerIds = nullableLegalDateStart)
        }
    }

    override fun argsFrom(bundle: Bundle?): BookmarkSearchScreenDestinationNavArgs {
        // A null bundle is treated the same as a missing key, and either one ends in the exception
        // below.
        val nullableLegalDateStart = if (bundle != null) {
            bundle.getString("providerIds")
        } else {
            null
        }
        if (nullableLegalDateStart == null) {
            throw RuntimeException("'providerIds' argument is mandatory, but was not present!")
        } else {
            return BookmarkSearchScreenDestinationNavArgs(providerIds = nullableLegalDateStart)
        }
    }

    override fun toString(): String {
        return "BookmarkSearchScreenDestination"
    }

    // The placeholder, null and empty values get marker prefixes so they can be told apart in the route
    fun createRoute(providerIds: String): Direction {
        var encodedProviderIds: String
        // A value equal to the literal placeholder gets a marker prefix so it is not mistaken for
        // the unfilled "{providerIds}" segment.
        if ("{providerIds}" == providerIds) {
            encodedProviderIds = "%02def%03" + android.net.Uri.encode(providerIds)
        } else if (providerIds == null) {
            encodedProviderIds = "%02null%03"
        } else if (providerIds.length == 0) {
            encodedProviderIds = "%02%03"
        } else {
            // For example, "a b" is encoded to "a%20b", giving
            // "bookmark/bookmark_search_screen/a%20b".
            encodedProviderIds = android.net.Uri.encode(providerIds)
        }

        return Direction("bookmark/bookmark_search_screen/" + encodedProviderIds
        )
    }

    public override fun invoke(navArgs: BookmarkSearchScreenDestinationNavArgs): Direction {
        return this.createRoute(navArgs.providerIds)
    }

    @Composable
    override fun DestinationScope<BookmarkSearchScreenDestinationNavArgs>.Content() {
        val scope = this
        val components = buildDependencies()
        val providerIds = navArgs.providerIds
        val navigator = destinationsNavigator

        // Each resultRecipient delivers the result sent back by that destination. The argument
        // order must follow BookmarkSearchScreen's parameters.
        BookmarkSearchScreen(
            providerIds, navigator,
            resultRecipient<DateSelectionScreenDestination, _>(), resultRecipient<GuestSelectionScreenDestination, _>(),
            components.require<SearchNavigation>()
        )
    }
}
