package com.ramcosta.composedestinations.generated.notification.navgraphs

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
import app.notification.NotificationScreenDestination
import com.google.android.gms.internal.measurement.L1_2

/**
 * Single-screen graph: the one destination is also the start route. No arguments are declared, so
 * invoke returns this object as the route.
 */
@Keep
object NotificationNavGraph : ComposeDestination(), StartableGraph {

    override val baseRoute: String = "notification/notification"
    /**
     * Kept equal to baseRoute because there are no arguments to add.
     */
    override val route: String = baseRoute

    override val defaultTransitions: DestinationRegistrar? = null

    override val destinations: List<ComposeDestinationMarker<*>> = listOf(
        NotificationScreenDestination
    )

    override val nestedNavGraphs: List<NavResultBase<*>> = listOf(
    )

    override val arguments: List<NavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val startRoute: NavRoute2<*> = NotificationScreenDestination

    override fun toString(): String {
        return "NotificationNavGraph"
    }

    /**
     * Nothing in Unit to encode; the graph object is the route itself.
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
