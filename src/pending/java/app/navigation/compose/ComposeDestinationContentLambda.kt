/*
 * Forwards each call, with its captured destination, controller and builder, to
 * DestinationContent.animatedContent.
 */
package app.navigation.compose

import E3.T
import androidx.compose.runtime.Composer

class ComposeDestinationContentLambda(
    val destination: Destination,
    val navController: T,
    val dependenciesContainerBuilder: Function3<*, *, *, *>
) : Function4<t.n_2, E3.n_2, Composer, Int, Unit> {
    override operator fun invoke(
        thisDestination: t.n_2,
        navBackStackEntry: E3.n_2,
        composer: Composer,
        i: Int
    ) {
        // Keeps bits 1–3 of i and moves bits 4–6 up to bits 10–12. For example, i = 18 gives 2 or
        // 1024, which is 1026.
        DestinationContent.animatedContent(
            thisDestination,
            destination,
            navController,
            navBackStackEntry,
            dependenciesContainerBuilder,
            composer,
            i and 14 or (i shl 6 and 7168)
        )
    }
}
