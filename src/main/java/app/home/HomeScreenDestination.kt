/*
 * Declares the argument-free home destination at route home/home_screen, which can also be opened
 * through the home deep-link pattern. Navigation code treats the object itself as the direction to
 * go to. Content gathers the destination's dependencies and hands HomeScreen the navigator, two
 * required navigation helpers and three result recipients for the guest, date and price-range
 * pickers.
 */
package app.home

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import app.rpc.args.GuestSelectionResultArgs
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import jp.co.valvilio.travel.andro.common.extension.UriPattern
import jp.co.valvilio.travel.andro.home.ui.HomeScreen

/**
 * Start destination of the home graph (the app's start route), written from its callers
 * (HomeNavGraph, AppNavigator). The app's home link opens it.
 */
object HomeScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, DirectionDestinationSpec {

    override val baseRoute: String = "home/home_screen"

    /**
     * Same as baseRoute, because there are no arguments to append as path or query segments.
     */
    override val route: String = baseRoute

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = listOf(
        navDeepLink { uriPattern = UriPattern.HOME_SCREEN_DEEPLINK }
    )

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * With Unit arguments the object is its own direction, so navigating here always targets the
     * same route.
     */
    override fun invoke(navArgs: Unit): Direction = this

    /**
     * There is nothing to read: both overloads return Unit whatever the bundle or handle holds,
     * even a null bundle.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencies = buildDependencies()
        // HomeScreen takes these positionally, so the recipients' order (guest, date, price range)
        // must match its parameters.
        HomeScreen(
            destinationsNavigator,
            dependencies.require<SearchNavigation>(),
            dependencies.require<BottomTabNavigator>(),
            resultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>(),
            resultRecipient<DateSelectionScreenDestination, app.rpc.args.DateSelectionResultArgs>(),
            resultRecipient<app.search.navigation.PriceRangeFilterScreenDestination, app.rpc.args.PriceRangeFilterResultArgs>(),
        )
    }

    override fun toString(): String = "HomeScreenDestination"
}
