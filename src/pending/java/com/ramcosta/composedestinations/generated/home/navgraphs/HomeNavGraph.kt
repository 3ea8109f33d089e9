package com.ramcosta.composedestinations.generated.home.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.T
import app.ui.NavArgument
import app.ui.NavDeepLink
import app.navigation.compose.ComposeDestination
import app.navigation.compose.DestinationRegistrar
import app.navigation.compose.NavRoute
import app.navigation.compose.NavRoute2
import app.navigation.compose.NavResultBase
import app.navigation.compose.StartableGraph
import app.navigation.compose.ComposeDestinationMarker
import app.home.HomeScreenDestination
import com.google.android.gms.internal.measurement.L1_2

/**
 * Graph whose only screen is also its start route. With no arguments, invoking it yields the graph
 * itself as the route.
 */
@Keep
object HomeNavGraph : ComposeDestination(), StartableGraph {

    override val baseRoute: String = "home/home"
    /**
     * Same as baseRoute; no argument segment is ever appended.
     */
    override val route: String = baseRoute

    override val defaultTransitions: DestinationRegistrar? = null

    override val destinations: List<ComposeDestinationMarker<*>> = listOf(
        HomeScreenDestination
    )

    override val nestedNavGraphs: List<NavResultBase<*>> = listOf(
    )

    override val arguments: List<NavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val startRoute: NavRoute2<*> = HomeScreenDestination

    override fun toString(): String {
        return "HomeNavGraph"
    }

    /**
     * Unit navArgs carry nothing to encode, so this object serves as the route.
     */
    override fun invoke(navArgs: Unit): NavRoute {
        return this
    }

    override fun argsFrom(bundle: Bundle?) {
        // This graph has no navigation arguments
    }

    override fun argsFrom(savedStateHandle: T) {
        L1_2.d(savedStateHandle)
    }
}
