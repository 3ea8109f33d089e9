package app.reservation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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
 * The seat information sheet's body (source form, written from its compiled form, the class
 * SeatInfoSheetContent that stays pending): header with the close button, then the seat card in a
 * scrolling card filling the available size.
 */
@Composable
fun SeatInfoSheetContent(
    onClose: () -> Unit,
    scrollState: ScrollState,
    title: String?,
    subtitle: String?,
    dpBookingInfo: DpBooking,
    chipFilters: List<Seats>?,
    carrier: Carrier?,
    seatInfo: Seats?,
    bookingId: Long?,
    sheetState: ComposeMarker,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The test tag lets UI tests find the sheet header.
        TravelModalHeader(
            onClose,
            stringResource(2131888001),
            Modifier.testTag("rsvDpSeatInformationHeader"),
        )
        // Padding comes after verticalScroll, so it applies inside the scrollable area and scrolls
        // with the card. contentPadding is zero, so this is the only spacing.
        TravelCard(
            {
    SeatInfoCardContent(
        uiState = sheetState,
        reservationCode = title,
        seatName = subtitle,
        statusInfo = dpBookingInfo,
        actionsState = chipFilters,
        seatInfoModel = carrier,
        qrModel = seatInfo,
        index = bookingId
    )
},
            Modifier.fillMaxSize().verticalScroll(scrollState).padding(horizontal = TravelTheme.spacing.medium3, vertical = TravelTheme.spacing.large2),
            border = BorderStroke(0.dp, Color.Transparent),
            shape = TravelTheme.radius.large,
            shadow = TravelTheme.shadow.high,
            contentPadding = PaddingValues(0.dp),
        )
    }
    }
