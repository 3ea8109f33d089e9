/*
 * A function object that takes a history, an optional plan id, a room code and a plan name. Each
 * call saves the history through the view model and passes, as onComplete, a PlanBookingAction
 * built from these values together with the navigator and both x1_2 values.
 */
package app.provider

import androidx.compose.runtime.x1_2
import player.PlayerController
import provider.data.ProviderHistory

internal class ProviderHistoryCallback(
    private val viewModel: HotelListViewModel,
    private val navigator: PlayerController,
    private val dateState: x1_2<*>,
    private val guestsState: x1_2<*>
) : (ProviderHistory, Int?, String, String) -> Unit {
    override fun invoke(
        history: ProviderHistory,
        planId: Int?,
        roomCode: String,
        planName: String
    ) {
        viewModel.saveProviderHistory(
            providerHistory = history,
            onComplete = PlanBookingAction(
                viewModel = viewModel,
                navigator = navigator,
                history = history,
                planId = planId,
                roomCode = roomCode,
                planName = planName,
                dateState = dateState,
                guestsState = guestsState
            )
        )
    }
}
