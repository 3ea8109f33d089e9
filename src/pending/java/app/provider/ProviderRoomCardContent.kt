/*
 * Holds every input of a ProviderRoomCard as constructor fields and passes them through unchanged
 * when invoked as a composable, so a fully set-up card can be handed around as a plain @Composable
 * () -> Unit. No field is read or changed here, and state and callbacks go straight to the card.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.promotion.ui.PointBreakdownState
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration
import java.time.LocalDate

/**
 * Every value is fixed at construction, so showing different values needs a new instance, and the
 * object holds no Compose state of its own.
 */
class ProviderRoomCardContent(
    private val providerRoom: RoomListToShow,
    private val providerName: String,
    private val pointBreakdownState: PointBreakdownState,
    private val dates: Pair<LocalDate, LocalDate>,
    private val guests: Guests,
    private val duration: Duration,
    private val dateKey: Long,
    private val showPrice: Boolean,
    private val showPoint: Boolean,
    private val onBookmarkClicked: (Long, String) -> Unit,
    private val toRoomDetail: () -> Unit,
    private val toVacancyCalendar: (String, String, String) -> Unit,
    private val toBooking: (BookingParameters, String, SpecRequest) -> Unit,
    private val onPointInfoClick: (PointBreakdownState) -> Unit,
    private val ribbonTopSpacing: (Dp) -> Unit,
    private val ribbonTopPadding: Dp,
    private val navigateTo: (Navigate) -> Unit,
    private val toDefaultWebView: (WebView) -> Unit,
    private val toTrackingWebView: (TrackingWebView) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so this order must match ProviderRoomCard's parameters.
        // Swapping showPrice and showPoint, which are both Boolean, would still compile but change
        // what the card shows.
        ProviderRoomCard(
            providerRoom,
            providerName,
            pointBreakdownState,
            dates,
            guests,
            duration,
            dateKey,
            showPrice,
            showPoint,
            onBookmarkClicked,
            toRoomDetail,
            toVacancyCalendar,
            toBooking,
            onPointInfoClick,
            ribbonTopSpacing,
            ribbonTopPadding,
            navigateTo,
            toDefaultWebView,
            toTrackingWebView,
            modifier,
        )
    }
}
