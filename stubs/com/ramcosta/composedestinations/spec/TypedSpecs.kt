// Stand-in: the compose-destinations 2.x spec types that the app's generated navigation code calls
// (BaseRoute, TypedRoute, TypedDestinationSpec, TypedNavGraphSpec, DirectionNavGraphSpec,
// NavHostAnimatedDestinationStyle). 2.x is served by no registry; these few members sit on top of the
// served 1.10.2 (its NavGraphSpec, DestinationSpec, Direction, DestinationStyle), whose
// DestinationsNavHost and navigation-compose do the hosting. Called members only.
package com.ramcosta.composedestinations.spec

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

/** 2.x base class of the generated destinations and graphs (1.10.2's Route is sealed). */
abstract class BaseRoute

/** 2.x: a destination or graph that is navigated to with arguments of type [NAV_ARGS]. */
interface TypedRoute<NAV_ARGS> {
    val route: String
    val baseRoute: String
    val arguments: List<NamedNavArgument>
    val deepLinks: List<NavDeepLink>
    operator fun invoke(navArgs: NAV_ARGS): Direction
    fun argsFrom(bundle: Bundle?): NAV_ARGS
    fun argsFrom(savedStateHandle: SavedStateHandle): NAV_ARGS
}

/** 2.x: a destination that is also a [TypedRoute], so that graphs can start at it. */
interface TypedDestinationSpec<NAV_ARGS> : DestinationSpec<NAV_ARGS>, TypedRoute<NAV_ARGS> {
    override val route: String
    override val baseRoute: String
    override val arguments: List<NamedNavArgument>
    override val deepLinks: List<NavDeepLink>
    override operator fun invoke(navArgs: NAV_ARGS): Direction
    override fun argsFrom(bundle: Bundle?): NAV_ARGS
    override fun argsFrom(savedStateHandle: SavedStateHandle): NAV_ARGS
}

/** 2.x: the default enter/exit transitions of a graph. */
abstract class NavHostAnimatedDestinationStyle : DestinationStyle.Animated

/**
 * 2.x: a graph listing its destinations; 1.10.2's host reads them by route. Each graph narrows
 * startRoute to its start destination's (or graph's) type.
 */
interface TypedNavGraphSpec<NAV_ARGS, START_ROUTE_NAV_ARGS> : NavGraphSpec, TypedRoute<NAV_ARGS> {
    override val route: String
    val destinations: List<DestinationSpec<*>>
    val defaultTransitions: NavHostAnimatedDestinationStyle?
    override val destinationsByRoute: Map<String, DestinationSpec<*>>
        get() = destinations.associateBy { it.route }
}

/** 2.x: a graph without arguments, which is its own [Direction]. */
interface DirectionNavGraphSpec : TypedNavGraphSpec<Unit, Unit>, Direction {
    override fun invoke(navArgs: Unit): Direction = this
    override fun argsFrom(bundle: Bundle?) = Unit
    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit
}
