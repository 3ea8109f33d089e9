/*
 * Registers one destination in a nav graph. It looks up the F3.i_2 navigator and builds a node for
 * the route, with a DestinationContentLambda as its content. It then copies the destination's
 * arguments and collected deep links onto the node, sets the enter and exit transitions, and
 * appends the built node to the graph builder's m list.
 */
package app.navigation.compose

import E3.P_2
import E3.T
import deeplinks.DeepLinkCollector
import manualcalls.PointsContext
import transitions.DefaultTransitions

/**
 * Adds a destination with the default enter and exit transitions to the nav graph.
 */
abstract class DestinationRegistrar : com.facebook.imagepipeline.nativecode.b_2() {

    final override fun c(
        navGraphBuilder: P_2,
        destination: Destination,
        navController: T,
        dependenciesContainerBuilder: Function3<*, *, *, *>,
        manualComposableCalls: PointsContext
    ) {
        val navigator = navGraphBuilder.i.b(F3.i_2::class.java) as F3.i_2
        val route = destination.route
        val content = DestinationContentLambda(
            manualComposableCalls,
            destination,
            navController,
            dependenciesContainerBuilder
        )
        val builder = F3.j(navigator, route, i0.r_2(content, true, 1838719774))
        builder.e = null
        // Arguments are added with put, so a repeated name keeps its last value.
        for (argument in destination.arguments) {
            builder.f.put(argument.a, argument.b)
        }
        for (deepLink in DeepLinkCollector.collect(destination, manualComposableCalls)) {
            builder.g.add(deepLink)
        }
        val enterTransition = DefaultTransitions.enter
        builder.k = enterTransition
        val exitTransition = DefaultTransitions.exit
        builder.l = exitTransition
        builder.m = enterTransition
        builder.n = exitTransition
        navGraphBuilder.m.add(builder.a())
    }
}
