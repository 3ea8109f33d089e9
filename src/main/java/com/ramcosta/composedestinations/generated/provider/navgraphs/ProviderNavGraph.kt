/*
 * Declares a navigation graph whose start destination, ProviderListMapScreenDestination, takes
 * ProviderListMapScreenDestinationNavArgs, so the graph is typed by those arguments. Its route and
 * every Direction built by invoke keep the argument part of the start destination's route but swap
 * that destination's base route for "provider/provider". The arguments property and both argsFrom
 * overloads delegate to the start destination. As a result, reading arguments for the graph gives
 * the same values the start screen would read.
 */
package com.ramcosta.composedestinations.generated.provider.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import app.provider.destinations.CustomFilterScreenDestination
import app.provider.destinations.EnrollWebViewScreenDestination
import app.provider.destinations.FaqListScreenDestination
import app.provider.destinations.ProviderAnnouncementDetailScreenDestination
import app.provider.destinations.ProviderListMapScreenDestinationNavArgs
import app.provider.destinations.ProviderListMapScreenDestination
import app.provider.destinations.ProviderReSearchScreenDestination
import app.provider.destinations.RoomDetailScreenDestination
import app.provider.destinations.YadoNewsFilterScreenDestination
import app.search.navigation.VacancyCalendarScreenDestination

/**
 * Both type parameters are the start destination's argument class, so the graph takes and returns
 * exactly what that screen does.
 */
@Keep
object ProviderNavGraph : BaseRoute(), TypedNavGraphSpec<ProviderListMapScreenDestinationNavArgs, ProviderListMapScreenDestinationNavArgs> {

    // Declared first: the route below is built from it
    override val startRoute: TypedDestinationSpec<ProviderListMapScreenDestinationNavArgs> = ProviderListMapScreenDestination

    override val baseRoute: String = "provider/provider"
    /**
     * For illustration, if the start route were "provider/list/{id}" with base route
     * "provider/list", removePrefix leaves "/{id}", giving "provider/provider/{id}". If the start
     * route did not begin with its base route, removePrefix would leave it whole and append it
     * all.
     */
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val defaultTransitions: NavHostAnimatedDestinationStyle? = null

    /**
     * Includes the start destination, plus one destination taken from the search package.
     */
    override val destinations: List<DestinationSpec<*>> = listOf(
        CustomFilterScreenDestination,
        EnrollWebViewScreenDestination,
        FaqListScreenDestination,
        ProviderAnnouncementDetailScreenDestination,
        ProviderListMapScreenDestination,
        ProviderReSearchScreenDestination,
        RoomDetailScreenDestination,
        YadoNewsFilterScreenDestination,
        VacancyCalendarScreenDestination
    )

    override val nestedNavGraphs: List<NavGraphSpec> = listOf(
    )

    /**
     * A getter reads startRoute.arguments on every access, so the graph always exposes the start
     * screen's current argument list.
     */
    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments

    override val deepLinks: List<NavDeepLink> = emptyList()

    override fun toString(): String {
        return "ProviderNavGraph"
    }

    override fun invoke(navArgs: ProviderListMapScreenDestinationNavArgs): Direction {
        // startRoute.invoke fills navArgs into the start screen's route. For example,
        // "provider/list/5" becomes "/5" once its base route is removed.
        val startRouteString = startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute)
        // Prepending the graph's base turns "/5" into "provider/provider/5", a route shaped like
        // the graph's own route.
        return Direction(baseRoute + startRouteString)
    }

    override fun argsFrom(bundle: Bundle?): ProviderListMapScreenDestinationNavArgs {
        // How a null bundle is handled is left to the start destination's parser.
        return startRoute.argsFrom(bundle)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): ProviderListMapScreenDestinationNavArgs {
        // Like the Bundle overload, this reuses the start destination's parsing because the
        // graph's arguments are the same type.
        return startRoute.argsFrom(savedStateHandle)
    }
}
