/*
 * Defines a navigation graph object with a fixed route and one destination,
 * CampaignScreenDestination, which is also its start destination. The graph takes no arguments, so
 * invoking it returns the object itself as the Direction. Both argsFrom overloads return Unit
 * without reading their input.
 */
package com.ramcosta.composedestinations.generated.campaign.navgraphs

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
import app.campaign.CampaignScreenDestination

/**
 * Keeps this object from being removed or renamed when the app is minified.
 */
@Keep
object CampaignNavGraph : BaseRoute(), DirectionNavGraphSpec {

    override val baseRoute: String = "campaign/campaign"
    /**
     * With no arguments to append, the route is just the base route string.
     */
    override val route: String = baseRoute

    /**
     * This graph sets no transition style of its own.
     */
    override val defaultTransitions: NavHostAnimatedDestinationStyle? = null

    override val destinations: List<DestinationSpec<*>> = listOf(
        CampaignScreenDestination
    )

    override val nestedNavGraphs: List<NavGraphSpec> = listOf(
    )

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * Typed with Unit to match the Unit parameter of invoke, and also listed as the sole entry in
     * destinations.
     */
    override val startRoute: TypedDestinationSpec<Unit> = CampaignScreenDestination

    override fun toString(): String {
        return "CampaignNavGraph"
    }

    /**
     * The object is itself a Direction whose route is "campaign/campaign", so no new Direction is
     * built.
     */
    override fun invoke(navArgs: Unit): Direction {
        return this
    }

    override fun argsFrom(bundle: Bundle?) {
        // This graph has no navigation arguments
    }

    /**
     * Returns Unit without reading the handle, matching the Bundle overload.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) {
    }
}
