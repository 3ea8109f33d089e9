package app.bookmark.destination

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.bookmark.BookmarkScreen
import app.bookmark.BookmarkTab
import app.bookmark.navtype.TabNavTypes
import app.navigation.types.EnumNavTypeUtils
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.search.ui.ConfigurableLambda
import app.text.StringConcat

/**
 * Destination for the bookmark screen. Its route takes one mandatory tab argument, filled from the
 * {tab} placeholder.
 */
object BookmarkScreenDestination : BaseRoute(), TypedDestinationSpec<BookmarkScreenDestinationNavArgs> {
    /**
     * Gives "bookmark/bookmark_screen/{tab}". baseRoute and the prefix built in invoke must stay
     * equal to the part before the placeholder.
     */
    val ROUTE: String = StringConcat.concat("bookmark/bookmark_screen", "/{tab}")

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("tab", ConfigurableLambda(26)))

    public override val route: String
        get() = ROUTE

    override val baseRoute: String
        get() = "bookmark/bookmark_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * Both argsFrom overloads throw instead of choosing a default tab, so a route without a tab
     * never opens this screen.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): BookmarkScreenDestinationNavArgs {
        val nullableLegalDateStart: BookmarkTab? =
            EnumNavTypeUtils.getFromSavedState(savedStateHandle, "tab") as BookmarkTab?
        return if (nullableLegalDateStart == null) {
            throw RuntimeException("'tab' argument is mandatory, but was not present!")
        } else {
            BookmarkScreenDestinationNavArgs(tab = nullableLegalDateStart)
        }
    }

    /**
     * Reads the same "tab" key as the SavedStateHandle overload. Keep the two in step.
     */
    override fun argsFrom(bundle: Bundle?): BookmarkScreenDestinationNavArgs {
        val nullableLegalDateStart: BookmarkTab? =
            TabNavTypes.getFromBundle(bundle, "tab") as BookmarkTab?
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
     * Fills the {tab} slot with the encoded enum. The prefix must match baseRoute.
     */
    public override fun invoke(navArgs: BookmarkScreenDestinationNavArgs): Direction {
        val tab: BookmarkTab = navArgs.tab
        return com.google.android.gms.internal.measurement.Direction(
            "bookmark/bookmark_screen/" + EnumNavTypeUtils.encodeEnum(tab)
        )
    }

    @Composable
    override fun DestinationScope<BookmarkScreenDestinationNavArgs>.Content() {
        // These casts expect a ComposeScopeImpl, a DependencyContainer and these nav args. Any
        // other type throws ClassCastException.
        val scope = this as ComposeScopeImpl
        val dependencies = scope.buildDependencies()
        val tab: BookmarkTab = (scope.navArgs as BookmarkScreenDestinationNavArgs).tab
        // The callback and both navigators are looked up by class, so each must be available from
        // the container.
        BookmarkScreen(
            tab,
            dependencies.require<Function1>()<Any?, Unit>,
            destinationsNavigator,
            dependencies.require<SearchNavigation>(),
            dependencies.require<BottomTabNavigator>()
        )
    }
}
