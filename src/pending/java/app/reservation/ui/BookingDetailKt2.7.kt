package app.reservation.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import app.compose.lambda.ClickAction
import app.overlay.UiActionLambda
import app.preview.ActionCallback
import app.reservation.data.Booking
import app.reservation.data.BookingStatusType
import app.reservation.data.Passenger
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AddCalendar
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelBookingStatusTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import navargs.DefaultWebViewData
import java.time.Duration
import java.time.LocalDateTime
import kotlin.math.abs

/**
 * Lays out the bus reservation summary: status and tags, the name line, the calendar and
 * ticket actions, the itinerary card and the detail items.
 */
@Composable
private fun ReservationSummary(
    booking: Booking,
    relatedBooking: Booking?,
    showTicketButton: Boolean,
    snackbarHostState: SnackbarHostState,
    onWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
    onRelatedClick: () -> Unit = {},
) {
    val colors = TravelTheme.colors
    val typography = TravelTheme.typography
    val spacing = TravelTheme.spacing
    val iconSize = TravelTheme.iconSize
    // The caller's modifier is chained after the horizontal padding, so it applies inside that
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = spacing.medium2)
            .then(modifier)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = spacing.medium3),
            horizontalArrangement = Arrangement.spacedBy(spacing.small2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TravelTag(
                text = stringResource(
                    StringR.t_booking_bus
                ),
                type = TagType.Outline(
                    onBackgroundColor = colors.onCanvasSecondary,
                    backgroundColor = colors.canvasLow,
                    borderColor = colors.outlineVariant.copy(alpha = 0.8f)
                ),
                icon = IconResource.ImageVector(
                    Icons.Outlined.Bus
                ),
                iconTintColor = colors.onCanvasSecondary,
            )
            // A null status code shows no status tag. Each known status maps to its custom tag
            // carrying bookingStatusForDisplay as the visible text.
            booking.bookingStatusCode?.let {
                TravelBookingStatusTag(
                    modifier = Modifier.testTag("rsvStatusLabel"),
                    status = when (it) {
                        BookingStatusType.Booked -> BookingStatus.Booked.CustomBooked(
                            status = MessageConstructable.StringConstant(
                                booking.bookingStatusForDisplay
                            )
                        )

                        BookingStatusType.Canceled -> BookingStatus.Canceled.CustomCanceled(
                            status = MessageConstructable.StringConstant(
                                booking.bookingStatusForDisplay
                            )
                        )

                        BookingStatusType.Used -> BookingStatus.Used.CustomUsed(
                            status = MessageConstructable.StringConstant(
                                booking.bookingStatusForDisplay
                            )
                        )
                    }
                )
            }
        }
        // Joins only the non-null, non-empty names with a full-width slash, so "A" and null give
        // "A". When both are empty, the joined string is empty and the name line is omitted
        // entirely.
        listOf(
            booking.transportationName,
            booking.brandName
        ).filter { !it.isNullOrEmpty() }.joinToString(" ／ ").takeIf { it.isNotEmpty() }?.let { it ->
            TravelText(
                text = it,
                modifier = Modifier.fillMaxWidth()
                    .padding(top = spacing.small2)
                    .testTag("rsvRsvNameLabel"),
                color = colors.onCanvasPrimary,
                style = typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
        }
        TravelDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing.medium2),
        )

        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = spacing.medium3),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TravelText(
                text = stringResource(StringR.t_added_to_calendar),
                color = colors.onCanvasPrimary,
                style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
            // Takes the remaining width so the calendar button sits at the row's end.
            Spacer(modifier = Modifier.weight(1f))

            val context: Context = LocalContext.current

            // The calendar title is the title resource followed directly by the non-empty names,
            // with the names joined by the bullet separator resource. If both names are empty,
            // only the title resource remains.
            TravelGhostButton(
                modifier = Modifier.testTag("rsvAddCalBtn"),
                text = stringResource(
                    StringR.t_booking_detail_add_to_cal
                ),
                leadingIcon = IconResource.ImageVector(
                    AddCalendar
                ),
                onClick = ActionCallback(
                    context,
                    listOf(
                        stringResource(
                            StringR.t_calendar_title
                        ),
                        listOf(
                            booking.transportationName,
                            booking.brandName
                        ).filter { !it.isNullOrEmpty() }.joinToString(
                            stringResource(
                                StringR.t_bullet_separator
                            )
                        )
                    ).joinToString(""),
                    booking,
                    6
                )
            )
        }

        val passengers: List<Passenger> = booking.passengers
        // The notice block is reached only when reserveNumForDisplay is non-empty and the first
        // passenger has a departure date for which the past-trip test below yields false. If there
        // are no passengers, or the first has no departure date, the inner let chain yields null,
        // which counts as "not false", so the block is skipped.
        if (!(booking.reserveNumForDisplay.isNullOrEmpty() || passengers.firstOrNull()?.let { passenger ->
                passenger.departureDate.takeIf { it != null }?.let {
                    val now: LocalDateTime = LocalDateTime.now()
                    // Whole days between now and departure, taken as an absolute difference and
                    // truncated. For example, a departure 11 hours ago gives 39,600,000 ms /
                    // 86,400,000 = 0 days.
                    val days: Int =
                        (abs(now.toMs() - passenger.departureDate!!.toMs()) / Duration.ofDays(1L).toMillis()).toInt()

                    // A trip counts as past only when its calendar date is before today and at
                    // least one full day has elapsed. Departing yesterday at 23:00 and checked
                    // today at 10:00 gives a date that is past but 0 days, so the trip still
                    // counts as upcoming.
                    now.toLocalDate().isAfter(passenger.departureDate!!.toLocalDate()) && days >= 1
                }
            } != false)
        ) {
            // The "ticket not available" notice replaces nothing else. It shows only when the
            // booking has no QR code string.
            if (booking.qrCode.isNullOrEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing.medium2)
                        .background(
                            color = colors.secondaryContainer,
                            shape = TravelTheme.radius.medium
                        )
                        .padding(spacing.medium1),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TravelIcon(
                        resource = IconResource.ImageVector(
                            Icons.Outlined.Info
                        ),
                        size = iconSize.medium2,
                        tintColor = colors.onCanvasPrimary
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacing.small3),
                        verticalArrangement = Arrangement.spacedBy(spacing.small3)
                    ) {
                        TravelText(
                            text = stringResource(StringR.t_attention),
                            color = colors.onCanvasPrimary,
                            style = typography.bodySmall.copy(
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.Both
                                )
                            )
                        )
                        TravelText(
                            text = stringResource(StringR.t_bookings_download_ticket_not_available),
                            color = colors.onCanvasSecondary,
                            style = typography.labelMedium.copy(
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.Both
                                )
                            )
                        )
                    }
                }
            }
        }
        // Only the first passenger drives the itinerary card. With no passengers the card is not
        // drawn.
        passengers.firstOrNull()?.let { passenger: Passenger ->
            BusCardContent(
                passenger.departureDate,
                passenger.arrivalDate,
                passenger.departurePlace?.placeName,
                passenger.arrivalPlace?.placeName,
                Modifier
                    .padding(top = spacing.medium2)
                    .background(
                        color = colors.canvas,
                        shape = TravelTheme.radius.small
                    )
                    .padding(horizontal = spacing.medium1, vertical = spacing.small3),
                stringResource(StringR.t_departure_date),
                stringResource(StringR.t_arrival_date)
            )
        }
        // The same id feeds both the ticket URL and the reservation number shown and copied below.
        val bookingId: Int = booking.bookingId
        if (showTicketButton) {
            TravelFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = TravelTheme.spacing.medium2)
                    .testTag("rsvBusTicketBtn"),
                text = stringResource(StringR.t_booking_detail_ticket_issue),
                leadingIcon = IconResource.ImageVector(
                    Icons.Outlined.Bus
                ),
                size = ButtonSize.Large,
                onClick = ClickAction(
                    onWebView,
                    run {
                        val qualityBaseUrl: String = stringResource(
                            StringR.t_booking_detail_ticket_issue_url
                        )

                        val baseUrl =
                            "https://auth.booking-service.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}"

                        // The booking id is put in place of "{reservationId}" in the string
                        // resource first. That result is then handed to replaceOne on the base
                        // template, which carries a "{nextUrl}" placeholder.
                        baseUrl.replaceOne(
                            qualityBaseUrl.replace(
                                oldValue = "{reservationId}",
                                newValue = bookingId.toString()
                            )
                        )
                    },
                    11
                ),
            )
        }

        DetailItem(
            stringResource(StringR.t_date_of_purchase),
            booking.bookingDate?.format(longDateWithDayOfWeek) ?: "",
            Modifier
                .padding(top = spacing.medium2)
                .testTag("rsvDateArea"),
        )
        TravelDivider(modifier = Modifier.fillMaxWidth())

        // The clipboard, scope and label are read here so the long-press action can copy and then
        // report through the caller's snackbar host.
        val clipboard2 = LocalClipboardManager.current
        val coroutineScope2 = rememberCoroutineScope()
        val label: String = stringResource(2131886729)
        DetailItem(
            stringResource(
                StringR.t_booking_detail_rsv_no
            ),
            bookingId.toString(),
            Modifier.testTag("rsvRsvNumArea"),
            iconResource = IconResource.ImageVector(Icons.Outlined.Copy),
            onLongClick = UiActionLambda(
                clipboard2,
                booking,
                coroutineScope2,
                snackbarHostState,
                label,
                12
            ),
        )
        if (booking.relatedBookingId != null) {
            val firstPassenger: Passenger? = booking.passengers.firstOrNull()
            val relatedDepartureDate: LocalDateTime? =
                relatedBooking?.passengers?.firstOrNull()?.departureDate
            // Message for the next or the previous related booking
            val messageId: Int? =
                if (firstPassenger?.departureDate != null && relatedDepartureDate != null) {
                    // An earlier departure here selects the first message. Equal or later
                    // departures select the second, so identical timestamps fall to the else
                    // branch.
                    if (firstPassenger.departureDate.isBefore(relatedDepartureDate)) {
                        2131886168
                    } else {
                        2131886167
                    }
                } else {
                    null
                }
            messageId?.let {
                TravelGhostButton(
                    text = stringResource(it),
                    modifier = Modifier.wrapContentWidth()
                        .padding(top = spacing.medium2)
                        .testTag("rsvBusRelatedMsgBtn"),
                    size = ButtonSize.Default,
                    trailingIcon = IconResource.ImageVector(
                        Icons.Outlined.ChevronRight
                    ),
                    onClick = onRelatedClick
                )
            }
        }
        Spacer(
            modifier = Modifier.height(spacing.medium3)
        )
    }
}
