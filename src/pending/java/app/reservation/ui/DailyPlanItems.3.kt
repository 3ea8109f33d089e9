package app.reservation.ui

import X.L6_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.RenderDetailSpacer
import app.navigation.compose.NavRoute
import app.reservation.extension.isLast
import app.reservation2.ItineraryAirsRoute
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.Itineraries
import app.reservation.data.ReservationType
import navargs.DefaultWebViewData
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * One label row of the detail list: a label, an optional value, and an optional trailing icon.
 * Tapping anywhere on the row calls onClick.
 */
@Composable
private fun DpDetailItem(
    label: String,
    modifier: Modifier = Modifier,
    content: String? = null,
    contentPadding: PaddingValues = PaddingValues(vertical = TravelTheme.spacing.medium1),
    trailingIcon: IconResource? = null,
    onClick: () -> Unit = {},
    onTrailingIconClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(TravelTheme.colors.canvasLow)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(contentPadding)
            .then(modifier),
        verticalAlignment = Alignment.Top,
    ) {
        TravelText(
            text = label,
            modifier = (if (content != null) {
                Modifier.width(124.dp)
            } else {
                Modifier.weight(1f)
            }).testTag("rsvDpDetailItemTitleLabel"),
            style = TravelTheme.typography.bodySmall,
            color = TravelTheme.colors.onCanvasPrimary,
        )
        content?.let {
            Spacer(modifier = Modifier.RenderDetailSpacer())
            TravelText(
                text = it,
                modifier = Modifier
                    .weight(1f)
                    .testTag("rsvDpDetailItemContentLabel"),
                style = TravelTheme.typography.bodySmall,
                color = TravelTheme.colors.onCanvasPrimary,
            )
        }
        trailingIcon?.let {
            Spacer(modifier = Modifier.RenderDetailSpacer())
            TravelIcon(
                resource = it,
                modifier = Modifier
                    .size(TravelTheme.iconSize.medium1)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onTrailingIconClick ?: onClick,
                    )
                    .testTag("rsvDpDetailItemIcon"),
                size = TravelTheme.iconSize.medium1,
                tintColor = TravelTheme.colors.onCanvasPrimary,
            )
        }
    }
}

@Composable
private fun DpHotelItem(itinerary: Itineraries, isCncl: Boolean, toHotelDetails: () -> Unit, modifier: Modifier = Modifier) {
    val hotelName = itinerary.hotel?.hotelName

    // A row with the name and a chevron appears only when the hotel name is neither null nor
    // empty. Otherwise a placeholder row appears, unless the booking is cancelled, in which case
    // nothing is drawn.
    if (!hotelName.isNullOrEmpty()) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2)
                .then(modifier),
        ) {
            DpDetailItem(
                label = stringResource(2131887891),
                modifier = Modifier.testTag("rsvDpHasHotelArea"),
                content = hotelName,
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                onClick = toHotelDetails,
            )
            // The divider closes the list only after the last itinerary, not between items.
            if (itinerary.isLast()) {
                TravelDivider(modifier = Modifier.fillMaxWidth())
            }
        }
    } else if (!isCncl) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2)
                .then(modifier),
        ) {
            DpDetailItem(
                label = stringResource(2131887891),
                modifier = Modifier.testTag("rsvDpNoHotelArea"),
                content = stringResource(2131887911),
            )
            if (itinerary.isLast()) {
                TravelDivider(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

@Composable
private fun DpDetailContent(
    booking: DpBooking,
    basicReservation: ItineraryAirsRoute,
    reservationType: ReservationType,
    snackbarHostState: L6_2,
    toReservation: (NavRoute) -> Unit,
    toWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is read here, during composition, because the click lambda below runs outside
    // composition and cannot read LocalContext.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TravelTheme.colors.canvasLow)
            .verticalScroll(rememberScrollState())
            .then(modifier),
    ) {
        // The sections stack top to bottom in the order written here, inside one scrollable
        // column.
        DpSummary(booking = booking, itinerary = basicReservation)
        DpParticipant(booking = booking, itinerary = basicReservation, reservationType = reservationType, snackbarHostState = snackbarHostState, toReservation = toReservation, toWebView = toWebView)
        // This thick divider separates the summary and participant block from the itineraries.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3,
            color = TravelTheme.colors.canvasHigh,
        )
        DpItineraries(booking = booking, toReservation = toReservation)
        PaymentCard(dpBooking = booking)
        PointCard(dpBooking = booking)
        // Only ANA and JAL bookings get the web page card. Other carriers give null and the card
        // is skipped. The booking id fills "{reservationId}" in the carrier's string before it is
        // passed to replaceOne on the template.
        when (booking.carrier) {
            Carrier.ANA ->
                "https://auth.travel.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}"
                    .replaceOne(stringResource(2131888434).replace(oldValue = "{reservationId}", newValue = booking.bookingId))

            Carrier.JAL ->
                "https://auth.travel.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}"
                    .replaceOne(stringResource(2131888435).replace(oldValue = "{reservationId}", newValue = booking.bookingId))

            else -> null
        }?.let { url ->
            GotoWebPageCard(onClick = { context.launchUrl(url) })
        }
        ConfirmationCard(dpBooking = booking)
        AbstractCard(dpBooking = booking)
        GuardianAgreementCard(dpBooking = booking)
        CancelCard(dpBooking = booking)
        TermsCard(dpBooking = booking)
    }
}
