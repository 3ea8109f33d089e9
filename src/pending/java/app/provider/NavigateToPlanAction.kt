/*
 * A no-argument action that passes the player controller the custom filter screen route, built
 * from the item id converted to a string.
 */
package app.provider

import app.provider.destinations.CustomFilterScreenDestination
import navargs.ProviderReviewNewArgs
import player.PlayerController

internal class NavigateToPlanAction(
    private val navigator: PlayerController,
    private val itemId: Long,
) : () -> Unit {
    override fun invoke() {
        navigator.release(
            route = CustomFilterScreenDestination.createRoute(
                ProviderReviewNewArgs(itemId.toString()),
            ),
        )
    }
}
