/*
 * Builds the body of the seat information sheet: a modal header with a close action above a
 * scrolling card that draws the seat details. The class only holds the values. Content must be
 * called inside a ColumnScope, and it hands every value except onClose and scrollState on to
 * SeatInfoCardContent.
 */
package app.reservation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.Seats
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * scrollState is owned by the caller, so the scroll position lasts as long as the caller keeps the
 * same instance.
 */
class SeatInfoSheetContent(
    val onClose: () -> Unit,
    val scrollState: ScrollState,
    val title: String?,
    val ticket: String?,
    val booking: DpBooking,
    val filterState: List<Seats>?,
    val carrier: Carrier?,
    val seat: Seats?,
    val selectedId: Long?,
    val state: State<ComposeMarker>
) {
    @Composable
    fun ColumnScope.Content() {
    Column(modifier = Modifier.fillMaxSize()) {
        TravelModalHeader(
            onClose,
            stringResource(2131888001),
            Modifier.testTag("rsvDpSeatInformationHeader"),
        )
        // Padding comes after verticalScroll in the modifier chain, so it sits inside the scrolled
        // area and scrolls with the content.
        TravelCard(
            {
    // SeatInfoCardContent returns a composable lambda, which is invoked at once with this lambda's
    // receiver.
    SeatInfoCardContent(title, ticket, booking, filterState, carrier, seat, selectedId, state)(this)
},
            Modifier.fillMaxSize().verticalScroll(scrollState).padding(horizontal = TravelTheme.spacing.medium3, vertical = TravelTheme.spacing.large2),
            null,
            shape = TravelTheme.radius.large,
            shadow = TravelTheme.shadow.high,
            contentPadding = PaddingValues(0.dp),
        )
    }
    }
}
