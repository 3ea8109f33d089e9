/*
 * Declares the home navigation graph with the fixed route "home/home". It holds one destination,
 * HomeScreenDestination, which also serves as its start destination. It has no nested graphs, no
 * arguments and no deep links. Navigating to it uses the object itself as the Direction, and
 * reading arguments back yields Unit.
 */
package com.ramcosta.composedestinations.generated.home.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import app.home.HomeScreenDestination

/**
 * Prevents shrinking tools from stripping or renaming the object.
 */
@Keep
object HomeNavGraph : BaseRoute(), DirectionNavGraphSpec {

    override val baseRoute: String = "home/home"
    /**
     * No argument placeholders exist, so the route matches baseRoute exactly.
     */
    override val route: String = baseRoute

    override val defaultTransitions: NavHostAnimatedDestinationStyle? = null

    /**
     * The list's single entry is the same object used as startRoute.
     */
    override val destinations: List<DestinationSpec<*>> = listOf(
        HomeScreenDestination
    )

    override val nestedNavGraphs: List<NavGraphSpec> = listOf(
    )

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * The Unit type argument means this start destination needs no navigation arguments.
     */
    override val startRoute: TypedDestinationSpec<Unit> = HomeScreenDestination

    override fun toString(): String {
        return "HomeNavGraph"
    }

    /**
     * navArgs is Unit, so nothing is substituted, and the route stays "home/home".
     */
    override fun invoke(navArgs: Unit): Direction {
        return this
    }

    override fun argsFrom(bundle: Bundle?) {
        // This graph has no navigation arguments
    }

    /**
     * There are no arguments to restore, so the handle is ignored.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) {
    }
}
