/*
 * Acts as a no-argument function, so an instance can be passed wherever a plain click callback is
 * expected.
 */
package app.destination

import app.search.navigation.AreaListSearchScreenDestination
import app.search.navigation.KeywordSearchScreenDestination
import kotlinx.coroutines.flow.update
import player.PlayerController

/** Clears the location request and opens the area list search (kind 0) or the keyword search. */
class NavigationAction(
    private val viewModel: SearchAreaViewModel,
    private val navigator: PlayerController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 falls through to the keyword-search branch.
        if (kind == 0) {
            // Both branches reset the flag before navigating, so it is already false when the next
            // screen opens.
            viewModel.googlePlayUtil.isLocationRequested.update { false }
            navigator.tryStart(AreaListSearchScreenDestination, true, true)
        } else {
            viewModel.googlePlayUtil.isLocationRequested.update { false }
            // Unlike the area branch, this one calls release with the destination instead of
            // tryStart.
            navigator.release(KeywordSearchScreenDestination)
        }
    }
}
