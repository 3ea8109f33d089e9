package navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import animations.NavTransitions
import app.flow.search.AnnouncementDetailScreen
import app.flow.search.BookmarkUiState
import app.navigation.compose.GraphDestination
import app.navigation.compose.NavDestinationHost
import app.navigation.compose.NavHostEngine
import app.navigation.compose.NavResultBase
import app.navigation.compose.NavRoute
import app.ui.MealOptionItemResponseCompanion
import app.ui.NavController
import builders.ContentScope
import com.google.android.play.core.appupdate.b_2
import composables.BookingStepTwoParams
import player.PlayerListener
import graphs.collectAllDestinations
import links.allDeepLinks

/**
 * Hosts navGraph on the engine's NavHost. Start route and transitions default to the graph's own,
 * and builder supplies per-route overrides.
 */
@Composable
fun DestinationsNavHost(
    navGraph: NavDestinationHost,
    modifier: Modifier = Modifier,
    startRoute: NavRoute = navGraph.startRoute,
    transitions: NavTransitions = navGraph.transitions,
    navHostEngine: NavHostEngine = rememberNavHostEngine(),
    navController: NavController = navHostEngine.rememberNavController(),
    content: @Composable PlayerListener.() -> Unit = {},
    builder: ContentScope.() -> Unit = {}
) {
    // Runs before NavHost is called, so a duplicate route throws before any destination is added.
    HandleNavGraphRegistry(navGraph, navController)

    val route = navGraph.route

    navHostEngine.NavHost(
        modifier,
        route,
        startRoute,
        transitions,
        navController
    ) {
        // The builder is applied to a new ContentScope each time this lambda runs.
        addNavGraphDestinations(
            navHostEngine = navHostEngine,
            navGraph = navGraph,
            navController = navController,
            contentTransform = content,
            manualComposableCalls = ContentScope().apply(builder).build()
        )
    }
}

/**
 * Registers [navGraph] for [navController] once, after checking that all of its routes are unique,
 * and removes the registration again when the effect leaves the composition.
 */
@Composable
private fun HandleNavGraphRegistry(
    navGraph: NavDestinationHost,
    navController: NavController,
) {
    // Only the first composition for a controller walks and registers the graph. Later
    // recompositions skip this while the entry exists.
    if (!AnnouncementDetailScreen.graphsByController.containsKey(navController)) {
        // Validate the entire nav graph once for duplicate routes
        val currentRouteCheck = mutableSetOf<String>()
        val destinations = ArrayList<GraphDestination>()
        collectAllDestinations(navGraph, destinations)
        // Set.add returns false for a route already seen, so the first repeat throws
        // IllegalStateException.
        destinations.forEach { destintion ->
            if (!currentRouteCheck.add(destintion.route)) {
                error("Duplicate route found '${destintion.route}'. Routes must be unique!")
            }
        }

        // Add the metadata for the current nav graph to our map
        AnnouncementDetailScreen.graphsByController[navController] = BookmarkUiState().also { metadata ->
            metadata.register(navGraph)
        }
    }

    // Keyed on navController, so a new controller disposes the old entry and the map keeps no
    // stale controllers.
    DisposableEffect(navController) {
        onDispose {
            AnnouncementDetailScreen.graphsByController.remove(navController)
        }
    }
}

/**
 * Adds the destinations of [navGraph] and, recursively, all of its nested nav graphs.
 *
 * @param navHostEngine the current [NavHostEngine], passed on to the nested graphs
 *
 * @param navGraph the current graph to be processed
 *
 * @param navController the [NavController] of the navigation context
 *
 * @param manualComposableCalls holds per-route transitions that are used instead of a destination's own
 */
internal fun MealOptionItemResponseCompanion.addNavGraphDestinations(
    navHostEngine: NavHostEngine,
    navGraph: NavResultBase,
    navController: NavController,
    contentTransform: @Composable PlayerListener.() -> Unit,
    manualComposableCalls: BookingStepTwoParams
) {
    // A route's entry here wins over a destination's style and over a nested graph's
    // defaultTransitions.
    val transitions = manualComposableCalls.transitionsByRoute

    navGraph.destinations.forEach { destination ->
        val graphController =
            transitions[destination.route] ?: destination.style
        graphController.c(this, destination, navController, contentTransform, manualComposableCalls)
    }

    // Nested graphs are added after this graph's destinations. Recursion passes the same
    // controller, content and overrides down, so overrides apply at any depth.
    navGraph.nestedNavGraphs.forEach { nestedNavGraph ->
        val nestedGraphContent: MealOptionItemResponseCompanion.() -> Unit = {
            addNavGraphDestinations(
                navHostEngine = navHostEngine,
                navGraph = nestedNavGraph,
                navController = navController,
                contentTransform = contentTransform,
                manualComposableCalls = manualComposableCalls
            )
        }

        // A nested graph with a per-route override or its own default transitions gets that
        // style's enter, exit, pop enter and pop exit transitions
        val graphTransitions = transitions[nestedNavGraph.route] ?: nestedNavGraph.defaultTransitions
        // The two calls differ only in the four transitions; null passes none.
        if (graphTransitions != null) {
            b_2.s(
                this,
                nestedNavGraph.startRoute.route,
                nestedNavGraph.route,
                nestedNavGraph.arguments,
                allDeepLinks(nestedNavGraph, manualComposableCalls),
                { with(graphTransitions) { enterTransition() } },
                { with(graphTransitions) { exitTransition() } },
                { with(graphTransitions) { popEnterTransition() } },
                { with(graphTransitions) { popExitTransition() } },
                nestedGraphContent,
            )
        } else {
            b_2.s(
                this,
                nestedNavGraph.startRoute.route,
                nestedNavGraph.route,
                nestedNavGraph.arguments,
                allDeepLinks(nestedNavGraph, manualComposableCalls),
                null,
                null,
                null,
                null,
                nestedGraphContent,
            )
        }
    }
}
