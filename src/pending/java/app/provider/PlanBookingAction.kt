/*
 * Click action that starts a provider search with the current date range and guests, then
 * navigates to the plan detail screen for the chosen plan. The state values are read once per
 * click, so later changes don't affect a search that has already been launched.
 */
package app.provider

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.provider.destinations.PlanDetailScreenDestination
import java.time.Duration
import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.coroutines.launch
import provider.data.ProviderHistory

class PlanBookingAction(
    private val viewModel: PlanViewModel,
    private val navigator: G9.f_2,
    private val providerHistory: ProviderHistory,
    private val planId: Int?,
    private val roomCode: String,
    private val planName: String,
    private val dateState: State<Pair<ZonedDateTime, Duration>>,
    private val guestsState: State<Guests>,
) : () -> Unit {
    override fun invoke() {
        val dateRange = dateState.value
        val guests = guestsState.value
        // launch returns without waiting, so navigator.e is called before searchProvider
        // completes.
        viewModel.viewModelScope.launch { viewModel.searchProvider(dateRange, guests) }
        // The destination takes the provider id and name from providerHistory, passes planId
        // through even when it is null, and sets is_plan_passed_by_search to false.
        navigator.e(
            PlanDetailScreenDestination(
                provider_id = providerHistory.providerId,
                plan_id = planId,
                provider_name = providerHistory.name,
                room_code = roomCode,
                plan_name = planName,
                is_plan_passed_by_search = false,
            ),
        )
    }
}
