/*
 * Forwards each call, with its captured destination, controller and builder, to
 * DestinationContent.dialogContent.
 */
package app.navigation.compose

import E3.T
import androidx.compose.runtime.Composer

class ComposeNavigatorContentLambda(
    val destination: Destination,
    val navController: T,
    val dependenciesContainerBuilder: Function3<*, *, *, *>
) : Function3<E3.n_2, Composer, Int, Unit> {
    override operator fun invoke(
        navBackStackEntry: E3.n_2,
        composer: Composer,
        i: Int
    ) {
        // Moves bits 1–3 of i to bits 7–9 and drops the rest, so i = 6 gives 384.
        DestinationContent.dialogContent(
            i shl 6 and 896,
            navBackStackEntry,
            navController,
            destination,
            composer,
            dependenciesContainerBuilder
        )
    }
}
