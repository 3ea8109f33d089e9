/*
 * Declares the search navigation graph with a fixed route, the area list search screen as its
 * entry point, and keyword search as its only other screen. The entry screen takes no arguments,
 * so the graph opens by route alone and declares no arguments, child graphs or deep links.
 */
package com.ramcosta.composedestinations.generated.search.navgraphs

import androidx.annotation.Keep
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import app.search.navigation.KeywordSearchScreenDestination
import app.search.navigation.SearchAreaListSearchScreenDestination

@Keep
internal object SearchNavGraph : BaseRoute(), DirectionNavGraphSpec {

    override val defaultTransitions: NavHostAnimatedDestinationStyle? = null

    override val route: String = "search/search"

    /**
     * With no argument placeholders, the base route and the full route are the same string.
     */
    override val baseRoute: String = route

    override val startRoute: TypedDestinationSpec<Unit> = SearchAreaListSearchScreenDestination

    override val destinations: List<DestinationSpec<*>> = listOf(
        KeywordSearchScreenDestination,
        SearchAreaListSearchScreenDestination
    )

    override val nestedNavGraphs: List<NavGraphSpec> = listOf(
    )

    override val arguments: List<NamedNavArgument> = listOf(
    )

    override val deepLinks: List<NavDeepLink> = listOf(
    )

    /**
     * Returns a fixed name for logs and debugging instead of the default object description.
     */
    override fun toString(): String = "SearchNavGraph"
}
