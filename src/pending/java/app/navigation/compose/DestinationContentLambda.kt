/*
 * Forwards each call to DestinationContent.animatedContent, unless the destination's route has an
 * entry in the manual composable calls map.
 */
package app.navigation.compose

import E3.T
import androidx.compose.runtime.Composer
import manualcalls.PointsContext

class DestinationContentLambda(
    val manualComposableCalls: PointsContext,
    val destination: Destination,
    val navController: T,
    val dependenciesContainerBuilder: Function3<*, *, *, *>,
) : Function4<t.n_2, E3.n_2, Composer, Int, Unit> {
    override operator fun invoke(
        thisDestination: t.n_2,
        navBackStackEntry: E3.n_2,
        composer: Composer,
        i: Int,
    ) {
        // A non-null entry for the route makes the call throw ClassCastException, and no content
        // is drawn.
        if (manualComposableCalls.calls[destination.route] != null) {
            throw ClassCastException()
        } else {
            // The flags are remapped the same way as in ComposeDestinationContentLambda.
            DestinationContent.animatedContent(
                thisDestination,
                destination,
                navController,
                navBackStackEntry,
                dependenciesContainerBuilder,
                composer,
                i and 14 or (i shl 6 and 7168),
            )
        }
    }
}
