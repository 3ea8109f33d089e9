package app.bookmark.destination

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.bookmark.BookmarkScreen
import app.bookmark.BookmarkTab
import app.bookmark.navtype.TabNavTypes
import app.navigation.compose.ComposeDestination
import app.navigation.compose.ComposeDestinationMarker
import app.navigation.compose.NavRoute
import app.navigation.compose.SimpleDestinationRegistrar
import app.navigation.compose.scope.ComposeScope
import app.navigation.compose.scope.ComposeScopeImpl
import player.DependencyContainer
import app.navigation.types.EnumNavTypeUtils
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.search.ui.ConfigurableLambda
import app.text.StringConcat

/**
 * Destination for the bookmark screen. Its route takes one mandatory tab argument, filled from the
 * {tab} placeholder.
 */
object BookmarkScreenDestination : ComposeDestination(), ComposeDestinationMarker<BookmarkScreenDestinationNavArgs> {
    /**
     * Gives "bookmark/bookmark_screen/{tab}". baseRoute and the prefix built in invoke must stay
     * equal to the part before the placeholder.
     */
    val ROUTE: String = StringConcat.concat("bookmark/bookmark_screen", "/{tab}")

    override val arguments: List<NamedNavArgument>
        get() = listOf(android.support.v4.media.session.b_2.t("tab", ConfigurableLambda(26)))

    public override val route: String
        get() = ROUTE

    override val baseRoute: String
        get() = "bookmark/bookmark_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val destinationType: com.facebook.imagepipeline.nativecode.b_2
        get() = SimpleDestinationRegistrar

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
    public override fun invoke(navArgs: BookmarkScreenDestinationNavArgs): NavRoute {
        val tab: BookmarkTab = navArgs.tab
        return com.google.android.gms.internal.measurement.F1_2.d(
            "bookmark/bookmark_screen/" + EnumNavTypeUtils.encodeEnum(tab)
        )
    }

    @Composable
    override fun ComposeScope.Content() {
        // These casts expect a ComposeScopeImpl, a DependencyContainer and these nav args. Any
        // other type throws ClassCastException.
        val scope = this as ComposeScopeImpl
        val dependencies = scope.buildDependencies() as DependencyContainer
        val tab: BookmarkTab = (scope.navArgs as BookmarkScreenDestinationNavArgs).tab
        // The callback and both navigators are looked up by class, so each must be available from
        // the container.
        BookmarkScreen(
            tab,
            dependencies.require(Function1::class) as Function1<Any?, Unit>,
            scope.navigator,
            dependencies.require(SearchNavigation::class) as SearchNavigation,
            dependencies.require(BottomTabNavigator::class) as BottomTabNavigator
        )
    }
}
