package app.provider

import navargs.BookingStepData
import navargs.BookingStepNavArgs
import navargs.TrackingWebViewData
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.common.utils.toDateRange
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.ProviderPlan
import provider.data.containsOnlyToday

/**
 * Takes a room code and an optional URL, and passes booking navigation args to onSelect.
 */
class RoomBookingRequest(
    private val dates: Pair<String, String>,
    private val planId: Long,
    private val searchState: ProviderPlan,
    private val guests: Guests,
    private val onSelect: (BookingStepNavArgs) -> Unit,
    private val isSelected: Boolean,
    private val title: String,
) : (String, String?) -> Unit {
    override fun invoke(roomCode: String, url: String?) {
        // If the date pair gives no range, this returns and onSelect is never called.
        val dates = dates.toDateRange() ?: return
        // Web view data is built only when a URL is given. Otherwise it is null.
        onSelect(
            BookingStepNavArgs(
                isSelected,
                BookingStepData(
                    providerId = planId.toString(),
                    customPlanId = searchState.planId,
                    roomCode = roomCode,
                    guests = guests,
                    dates = dates,
                    containsOnlyToday = searchState.planStatus.containsOnlyToday()
                ),
                webViewData = url?.let { TrackingWebViewData(title, UrlLoad(it), false) }
            )
        )
    }
}
