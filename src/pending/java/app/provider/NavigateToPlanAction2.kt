/*
 * When invoked as a click handler, it builds the destination route from enabled and planId and
 * passes it to the navigator's release call.
 */
package app.provider

import app.provider.destinations.YadoNewsFilterScreenDestination
import player.PlayerController

class NavigateToPlanAction2(
    val navigator: PlayerController,
    val planId: Long,
    val enabled: Boolean
) : Function0<Unit> {
    override fun invoke() {

        navigator.release(buildRoute = YadoNewsFilterScreenDestination.buildRoute(enabled, planId))
    }
}
