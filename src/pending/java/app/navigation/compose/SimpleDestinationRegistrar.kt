/*
 * Registers a destination the same way DestinationRegistrar does, with three differences: its
 * content is a ComposeDestinationContentLambda, no transitions are set, and a route that has a
 * manual composable call is rejected up front.
 */
package app.navigation.compose

import E3.P_2
import E3.T
import deeplinks.DeepLinkCollector
import manualcalls.PointsContext

object SimpleDestinationRegistrar : com.facebook.imagepipeline.nativecode.b_2() {

    override fun c(
        navGraphBuilder: P_2,
        destination: Destination,
        navController: T,
        dependenciesContainerBuilder: Function3<*, *, *, *>,
        manualComposableCalls: PointsContext
    ) {
        // Throws before any lookup, so a rejected route leaves the graph builder unchanged.
        if (manualComposableCalls.calls[destination.route] != null) throw ClassCastException()
        val navigator = navGraphBuilder.i.b(F3.i_2::class.java) as F3.i_2
        val route = destination.route
        val content = ComposeDestinationContentLambda(
            destination = destination,
            navController = navController,
            dependenciesContainerBuilder = dependenciesContainerBuilder
        )
        val builder = F3.j(navigator, route, i0.r_2(content, true, -1686852830))
        builder.e = null
        for (argument in destination.arguments) {
            // A repeated argument name keeps its last value.
            builder.f.put(argument.a, argument.b)
        }
        for (deepLink in DeepLinkCollector.collect(destination, manualComposableCalls)) {
            builder.g.add(deepLink)
        }
        navGraphBuilder.m.add(builder.a())
    }
}
