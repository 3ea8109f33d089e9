/*
 * Declares the navigation destination for the bookmark screen, whose route carries one required
 * enum argument, "tab", as a path segment. invoke writes the tab into the path through the shared
 * enum nav type. Both argsFrom overloads read it back through that same nav type and throw when it
 * is absent. Content takes the tab from the nav args and passes it, with dependencies looked up by
 * type, to BookmarkScreen.
 */
package app.bookmark.destination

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
import app.bookmark.BookmarkScreen
import app.bookmark.BookmarkTab
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation

object BookmarkScreenDestination : BaseRoute(), TypedDestinationSpec<BookmarkScreenDestinationNavArgs> {
    /**
     * The "{tab}" placeholder must match the argument name declared in arguments and the key read
     * in both argsFrom methods, or the value cannot be found.
     */
    val ROUTE: String = "bookmark/bookmark_screen" + "/{tab}"

    /**
     * One enum nav type is shared by arguments, argsFrom and invoke, so the way a tab is written
     * into the path matches the way it is parsed back.
     */
    private val bookmarkTabNavType = DestinationsEnumNavType(BookmarkTab::class.java)

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("tab") { type = bookmarkTabNavType })

    public override val route: String
        get() = ROUTE

    /**
     * This is the route without the placeholder; invoke appends the serialized tab to this same
     * prefix.
     */
    override val baseRoute: String
        get() = "bookmark/bookmark_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * A missing "tab" makes this throw rather than return args, because the tab has no default.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): BookmarkScreenDestinationNavArgs {
        val nullableLegalDateStart: BookmarkTab? =
            bookmarkTabNavType.get(savedStateHandle, "tab")
        return if (nullableLegalDateStart == null) {
            throw RuntimeException("'tab' argument is mandatory, but was not present!")
        } else {
            BookmarkScreenDestinationNavArgs(tab = nullableLegalDateStart)
        }
    }

    /**
     * This reads from a Bundle with safeGet instead of reading from the saved state; a missing
     * value throws here as well.
     */
    override fun argsFrom(bundle: Bundle?): BookmarkScreenDestinationNavArgs {
        val nullableLegalDateStart: BookmarkTab? =
            bookmarkTabNavType.safeGet(bundle, "tab")
        return if (nullableLegalDateStart == null) {
            throw RuntimeException("'tab' argument is mandatory, but was not present!")
        } else {
            BookmarkScreenDestinationNavArgs(tab = nullableLegalDateStart)
        }
    }

    override fun toString(): String {
        return "BookmarkScreenDestination"
    }

    /**
     * The tab's serialized form fills the "{tab}" position, giving a path of the form
     * "bookmark/bookmark_screen/<tab>".
     */
    public override fun invoke(navArgs: BookmarkScreenDestinationNavArgs): Direction {
        val tab: BookmarkTab = navArgs.tab
        return Direction(
            "bookmark/bookmark_screen/" + bookmarkTabNavType.serializeValue(tab)
        )
    }

    @Composable
    override fun DestinationScope<BookmarkScreenDestinationNavArgs>.Content() {
        val scope = this
        // Each require call looks up a dependency by its type, and the order of the arguments must
        // follow BookmarkScreen's parameter order.
        val dependencies = buildDependencies()
        val tab: BookmarkTab = navArgs.tab
        BookmarkScreen(
            tab,
            dependencies.require<(Boolean) -> Unit>(),
            destinationsNavigator,
            dependencies.require<SearchNavigation>(),
            dependencies.require<BottomTabNavigator>()
        )
    }
}
