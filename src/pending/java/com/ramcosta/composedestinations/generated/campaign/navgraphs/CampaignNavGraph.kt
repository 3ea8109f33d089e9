package com.ramcosta.composedestinations.generated.campaign.navgraphs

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
import app.campaign.CampaignScreenDestination
import com.google.android.gms.internal.measurement.L1_2

/**
 * Graph holding one screen, which is also its start route. It has no arguments, so invoking it
 * returns the graph itself as the route.
 */
@Keep
object CampaignNavGraph : ComposeDestination(), StartableGraph {

    override val baseRoute: String = "campaign/campaign"
    /**
     * Equals baseRoute because the graph adds no argument segment.
     */
    override val route: String = baseRoute

    override val defaultTransitions: DestinationRegistrar? = null

    override val destinations: List<ComposeDestinationMarker<*>> = listOf(
        CampaignScreenDestination
    )

    override val nestedNavGraphs: List<NavResultBase<*>> = listOf(
    )

    override val arguments: List<NavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val startRoute: NavRoute2<*> = CampaignScreenDestination

    override fun toString(): String {
        return "CampaignNavGraph"
    }

    /**
     * Unit args carry nothing to encode, so the graph is its own route.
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
