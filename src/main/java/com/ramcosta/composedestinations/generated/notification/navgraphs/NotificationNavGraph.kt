/*
 * Declares the notification navigation graph with the route "notification/notification". Its one
 * destination, NotificationScreenDestination, is also where it starts. Since the graph takes no
 * arguments, invoke returns the graph object as its own Direction. The argsFrom overloads ignore
 * their input and produce Unit.
 */
package com.ramcosta.composedestinations.generated.notification.navgraphs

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
import app.notification.NotificationScreenDestination

@Keep
object NotificationNavGraph : BaseRoute(), DirectionNavGraphSpec {

    override val baseRoute: String = "notification/notification"
    /**
     * The route needs no argument segment, so it copies baseRoute unchanged.
     */
    override val route: String = baseRoute

    /**
     * Null here means the graph supplies no default transition animations.
     */
    override val defaultTransitions: NavHostAnimatedDestinationStyle? = null

    override val destinations: List<DestinationSpec<*>> = listOf(
        NotificationScreenDestination
    )

    /**
     * The list is empty, so no child graphs are registered under this one.
     */
    override val nestedNavGraphs: List<NavGraphSpec> = listOf(
    )

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * Uses Unit arguments, which matches the argument-free invoke and argsFrom below.
     */
    override val startRoute: TypedDestinationSpec<Unit> = NotificationScreenDestination

    override fun toString(): String {
        return "NotificationNavGraph"
    }

    override fun invoke(navArgs: Unit): Direction {
        // The object's own route already names the graph, so returning this suffices.
        return this
    }

    override fun argsFrom(bundle: Bundle?) {
        // This graph has no navigation arguments
    }

    /**
     * Returns Unit whatever the handle holds, like the Bundle variant.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) {
    }
}
