/*
 * Registers a destination through the F3.t_2 navigator. It builds the node with F3.u_2 from the
 * route, a shared default factory and a ComposeNavigatorContentLambda, then adds the arguments,
 * the deep links and the built node to the graph.
 */
package app.navigation.compose

import E3.L_2
import E3.P_2
import E3.T
import deeplinks.DeepLinkCollector
import manualcalls.PointsContext

object StateDestinationRegistrar : com.facebook.imagepipeline.nativecode.b_2() {

    /**
     * Created once with this object and passed to every destination it registers.
     */
    val defaultFactory = n1.t_2(7)

    override fun c(
        navGraphBuilder: P_2,
        destination: Destination,
        navController: T,
        dependenciesContainerBuilder: Function3<*, *, *, *>,
        manualComposableCalls: PointsContext
    ) {
        // A route with a manual composable call throws here, before the graph builder is touched.
        if (manualComposableCalls.calls[destination.route] != null) throw ClassCastException()
        val navigator = navGraphBuilder.i.b(F3.t_2::class.java) as F3.t_2
        val route = destination.route
        val content = ComposeNavigatorContentLambda(
            destination = destination,
            navController = navController,
            dependenciesContainerBuilder = dependenciesContainerBuilder
        )
        val b: L_2 = F3.u_2(navigator, route, defaultFactory, i0.r_2(content, true, 2115472496))
        for (argument in destination.arguments) {
            b.f.put(argument.a, argument.b)
        }
        for (deepLink in DeepLinkCollector.collect(destination, manualComposableCalls)) {
            b.g.add(deepLink)
        }

        b.e = null
        navGraphBuilder.m.add(b.a())
    }
}
