/*
 * Routes a four-argument callback to one of two targets chosen by branch. Branch 0 opens a room
 * search on a SearchNavigation, and any other branch forwards the typed arguments to a stored
 * four-parameter function. The arguments arrive untyped and are cast, so a value of the wrong type
 * throws.
 */
package app.bookmark

import provider.data.ProviderHistory
import app.rpc.args.SearchNavigation

class PlanClickAdapter(
    private val target: Any,
    private val branch: Int
) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (branch) {
            0 -> {
                val hotelId = first as Int
                val providerName = second as String
                val planId = third as String
                val planName = fourth as String
                val externalNavigator = target as SearchNavigation
                // A planId that is not a valid integer is passed as null; the fourth argument is
                // always an empty string and the last is always true.
                externalNavigator.openRoomSearch(
                    hotelId,
                    planId.toIntOrNull(),
                    providerName,
                    "",
                    planName,
                    true
                )
            }
            else -> {
                val providerHistory = first as ProviderHistory
                // Only this argument may be null; a null in any of the other three makes its
                // non-null cast throw.
                val planNumber = second as Int?
                val roomCode = third as String
                val planName = fourth as String
                @Suppress("UNCHECKED_CAST")
                val onPlanClicked = target as (ProviderHistory, Int?, String, String) -> Unit
                onPlanClicked(providerHistory, planNumber, roomCode, planName)
            }
        }
    }
}
