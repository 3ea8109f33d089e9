/*
 * Composable pieces for a reservation list: a row of filter chips, a calendar-style input button,
 * per-itinerary card content, a card wrapper for JRDP reservations and an error dialog.
 * ItinerariesCard reads the itinerary's service type, pulls one or two segments by position and
 * checks their concrete types. It turns nullable date and time pairs into LocalDateTime through
 * the Pair extension at the bottom, or formats dates into strings, before handing them to the
 * matching content composable. FilterChips does not own the filter state: it shows the selection
 * the caller passes in and reports each click through onClear or onToggle, so the caller must
 * supply the updated list for the chips to change.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.design.foundation.component.ActionChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelInputButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.ArrowDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Calendar
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Package
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.material3.AlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import app.reservation.data.DefaultAirItinerary
import app.reservation.data.DefaultHotelItinerary
import app.reservation.data.Itinerary
import app.reservation.data.JRItinerary
import app.reservation.data.RouteItinerary
import app.reservation.data.JrdpReservation
import app.reservation.data.ServiceType
import app.reservation.data.SpecialItinerary
import app.reservation.data.SpecialItinerary2
import app.reservation.data.StayItinerary

/**
 * Draws an optional default chip, then one chip per entry in items, all in a full-width row on the
 * canvasLow background. A chip is shown as selected when its pair appears in selected. The default
 * chip is shown as selected when selected is empty.
 */
@Composable
internal fun FilterChips(
    defaultFilter: Pair<Int, ImageVector?>?,
    items: ImmutableList<Pair<Int, ImageVector?>>,
    selected: ImmutableList<Pair<Int, ImageVector?>>,
    onClear: () -> Unit,
    onToggle: (Pair<Int, ImageVector?>) -> Unit,
    modifier: Modifier = Modifier
) {
    // A new list copied from selected each time this function runs, so edits made by the click
    // lambdas below only last until the next composition, and chip states always come from the
    // caller's list.
    val cachedSelected = SnapshotStateList<Pair<Int, ImageVector?>>().apply { addAll(selected) }
    // An empty selection means "no filter", so with selected = [] the default chip is highlighted.
    val isDefaultSelected = selected.isEmpty()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(TravelTheme.colors.canvasLow)
            .then(modifier)
            .testTag("reservationFilterChipsRow"),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The default chip is drawn only when defaultFilter is non-null, and its pair is split
        // into a string resource id and an optional icon.
        defaultFilter?.let { (nameResId, defaultChipIcon) ->
            val chipName = stringResource(id = nameResId)
            // The local copy is cleared before onClear is called, so both agree that nothing is
            // selected.
            val actionClick: () -> Unit = {
                cachedSelected.clear()
                onClear()
            }
            // The leading icon appears only while the default chip is not selected. With one
            // filter chosen, it shows defaultChipIcon if that is non-null, and with nothing chosen
            // it shows no icon.
            ActionChip(
                modifier = Modifier.height(IntrinsicSize.Min).width(IntrinsicSize.Max).testTag("reservationDefaultFilterActionChip"),
                text = chipName,
                selected = isDefaultSelected,
                onSelected = actionClick,
                leadingIcon = defaultChipIcon.takeIf { !isDefaultSelected }
                    ?.let { IconResource.ImageVector(image = it) },
                enabled = true
            )
        }
        // Membership uses Pair equality, so both the resource id and the vector must match for a
        // chip to count as selected.
        items.forEach {
            val isSelected = it in cachedSelected
            val (nameResId, vector) = it

            // isSelected is captured when the chip is composed. A click on a selected chip removes
            // it and a click on an unselected chip adds it, but onToggle receives the same pair
            // either way, so the caller decides from its own state whether to add or remove.
            val actionClick: () -> Unit = {
                if (isSelected) cachedSelected.remove(it)
                else cachedSelected.add(it)
                onToggle(it)
            }

            val chipName = stringResource(id = nameResId)
            // The test tag ends with the localized chip name, so the tag differs between locales.
            ActionChip(
                modifier = Modifier.height(IntrinsicSize.Min).width(IntrinsicSize.Max).testTag("reservationFilterActionChip$chipName"),
                selected = isSelected,
                onSelected = actionClick,
                text = chipName,
                enabled = true,
                leadingIcon = vector?.let { IconResource.ImageVector(image = it) }
            )
        }
    }
}

@Preview
@Composable
internal fun FilterChipsPreview() {
    // The map widens each pair to the nullable-icon type that FilterChips expects.
    val items = listOf(
        R.string.preload_hotel_text to Icons.Outlined.Hotel,
        R.string.preload_package_text to Icons.Outlined.Package,
        R.string.preload_bus_text to Icons.Outlined.Bus
    ).map { Pair<Int, ImageVector?>(it.first, it.second) }.toImmutableList()

    // All three items are passed as selected and defaultFilter is null, so the preview shows every
    // chip highlighted and no default chip.
    TravelTheme {
        FilterChips(
            defaultFilter = null,
            items = items,
            selected = items,
            onClear = { },
            onToggle = { },
            modifier = Modifier
        )
    }
}

@Preview
@Composable
internal fun InputButtonPreview() {
    TravelTheme {
        // A fixed label string stands in for a formatted date, and the click does nothing.
        InputButtonView(
            onClick = { },
            text = "2024年12月17日（土）", Modifier
        )
    }
}

/**
 * Wraps TravelInputButton with a calendar leading icon and a down-arrow trailing icon, and shows
 * text exactly as given.
 */
@Composable
internal fun InputButtonView(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier
) {
    TravelInputButton(
        onClick = onClick,
        textString = text,
        modifier = modifier,
        leadingIcon = IconResource.ImageVector(image = Icons.Outlined.Calendar),
        trailingIcon = IconResource.ImageVector(image = Icons.Filled.ArrowDown)
    )
}

// Picks the card content that matches the itinerary's service type.
@Composable
internal fun ItinerariesCard(
    itinerary: Itinerary,
    modifier: Modifier = Modifier,
) {
    // The test tag carries the service type name, so each card variant can be found separately.
    Column(
        modifier = modifier
            .padding(horizontal = TravelTheme.spacing.medium1)
            .testTag("reservationCardItinerariesType${itinerary.serviceType}"),
    ) {
        when (itinerary.serviceType) {
            ServiceType.DOMESTIC, ServiceType.OVERSEAS_HOTEL -> {
                // Only the first segment is used. A DefaultHotelItinerary gives two LocalDateTime
                // values, each null if its date or time is missing. A SpecialItinerary2 gives
                // formatted date strings, with its times passed separately. An empty list or any
                // other segment type leaves the column empty.
                when (val itineraryFocus = itinerary.segments.firstOrNull()) {
                    is DefaultHotelItinerary -> {
                        HotelCardContent(
                            itineraryFocus.run { checkInDate to checkInTime }.toLocalDateTime(),
                            itineraryFocus.run { checkOutDate to checkOutTime }.toLocalDateTime()
                        )
                    }

                    is SpecialItinerary2 -> {
                        val start = itineraryFocus.checkInDate.format(longDateWithDayOfWeek)
                        val endDate = itineraryFocus.checkOutDate.format(longDateWithDayOfWeek)
                        HotelCardContent(start, endDate, itineraryFocus.checkInTime, itineraryFocus.checkOutTime)
                    }

                    else -> Unit
                }
            }

            ServiceType.DAY_USE -> {
                when (val itineraryFocus = itinerary.segments.firstOrNull()) {
                    is DefaultHotelItinerary -> {
                        val startTime = itineraryFocus.run { checkInDate to checkInTime }.toLocalDateTime()
                        // Only the check-in side is combined with its date, and the check-out time
                        // is passed without a date.
                        DayUseCardContentInfo(startTime, itineraryFocus.checkOutTime)
                    }

                    is SpecialItinerary2 -> {
                        val start = itineraryFocus.checkInDate.format(longDateWithDayOfWeek)
                        DayUseCardContentInfo(start, itineraryFocus.checkInTime, itineraryFocus.checkOutTime)
                    }

                    else -> Unit
                }
            }

            ServiceType.RENTAL_CAR -> {
                // Start and end each become null when either their date or their time is missing.
                // Any segment that is not a RouteItinerary renders nothing.
                when (val rentSegment = itinerary.segments.firstOrNull()) {
                    is RouteItinerary -> rentSegment.run {
                        val start = Pair(startDate, startTime).toLocalDateTime()
                        val end = Pair(endDate, endTime).toLocalDateTime()

                        RentCarCardContent(start, end, pickupLocation, dropoffLocation)
                    }

                    else -> Unit
                }
            }

            ServiceType.DOMESTIC_DP,
            ServiceType.DOMESTIC_ANA,
            ServiceType.DOMESTIC_JAL -> {
                // Segment 0 and segment 1 are taken by position. Both must be DefaultAirItinerary
                // or nothing is drawn, so a single-segment itinerary shows an empty card body.
                val stayStart = itinerary.segments.getOrNull(0)
                val stayEnd = itinerary.segments.getOrNull(1)
                if (stayStart is DefaultAirItinerary && stayEnd is DefaultAirItinerary) {
                    DomesticDpCardContent(
                        Pair(stayStart.startDate, stayStart.startTime).toLocalDateTime(),
                        Pair(stayEnd.startDate, stayEnd.startTime).toLocalDateTime(),
                        stayStart.departurePlace, stayStart.arrivalPlace,
                        stayEnd.departurePlace, stayEnd.arrivalPlace,
                        stayStart.endTime, stayEnd.endTime
                    )
                }
            }

            // The whole segment list is passed on, in its original order, as an immutable list.
            ServiceType.OVERSEAS_DP -> OverSeaDpCardContent(itinerary.segments.toImmutableList())

            // Bus cards accept two segment shapes. A RouteItinerary gives LocalDateTime values,
            // while a SpecialItinerary gives formatted date strings with separate times and
            // places.
            ServiceType.BUS -> when (val busSegment = itinerary.segments.firstOrNull()) {
                is RouteItinerary -> busSegment.run {
                    val start = Pair(startDate, startTime).toLocalDateTime()
                    val end = Pair(endDate, endTime).toLocalDateTime()

                    BusCardContent(start, end, pickupLocation, dropoffLocation)
                }

                is SpecialItinerary -> busSegment.run {
                    val date = departureDate.format(longDateWithDayOfWeek)
                    val dropOffDate = arrivalDate.format(longDateWithDayOfWeek)
                    BusCardContent(date, departureTime, dropOffDate, arrivalTime, departurePlace, arrivalPlace)
                }

                else -> Unit
            }

            ServiceType.OVERSEAS_AIR -> OverSeaAirCardContent(itinerary.segments.toImmutableList())

            // Unknown types render only the padded, tagged empty column.
            ServiceType.UNKNOWN -> Unit

            ServiceType.JRDP -> {

                // As for the air packages, segments 0 and 1 are read by position and both must be
                // JRItinerary. forwardEnd is built from the return segment's departure date and
                // time, not from any arrival.
                val djpForward = itinerary.segments.getOrNull(0)
                val djpReturn = itinerary.segments.getOrNull(1)
                if (djpForward is JRItinerary && djpReturn is JRItinerary) {
                    val forwardStart = Pair(djpForward.departureDate, djpForward.departureTime).toLocalDateTime()
                    val forwardEnd = Pair(djpReturn.departureDate, djpReturn.departureTime).toLocalDateTime()

                    JrdpCardContent(
                        djpForward.trainName, djpReturn.trainName,
                        forwardStart, forwardEnd,
                        djpForward.departurePlace, djpForward.arrivalPlace,
                        djpReturn.departurePlace, djpReturn.arrivalPlace,
                        djpForward.arrivalTime, djpReturn.arrivalTime
                    )
                }
            }
        }
    }
}

/**
 * Passes item as an Itinerary to both the click handler and ItinerariesCard, so the web view and
 * the card body see the same reservation. The second callback given to BookingListCard is a no-op.
 */
@Composable
fun JRDPCard(
    item: JrdpReservation,
    openReservationDetailWebView: (Itinerary) -> Unit,
    modifier: Modifier = Modifier
) {
    BookingListCard(
        item,
        { openReservationDetailWebView(item) },
        { },
        modifier
    ) {
        ItinerariesCard(item)
    }
}


/**
 * Nothing is composed while visible is false. The dialog's only action is a clickable bold Text
 * that calls onDismiss, and a back press or an outside tap calls onDismiss too.
 */
@Composable
fun ShowErrorDialog(
    visible: Boolean,
    message: String?,
    onDismiss: () -> Unit,
) {
    if (visible) {
        // An empty or missing message falls back to the default error text
        val errorMessage = message?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.common_error)
        AlertDialog(
            confirmButton = { Text(stringResource(R.string.close), Modifier.clickable(onClick = onDismiss).testTag("reservationErrorDialogCloseButton"), fontWeight = FontWeight.Bold) },
            dismissButton = {},
            text = { Text(errorMessage, Modifier.testTag("reservationErrorDialogErrorMessageLabel")) },
            onDismissRequest = onDismiss,
        )
    }
}

/**
 * Renders BookingListTabRows for FilterModel.UPCOMING inside the theme, with a click handler that
 * does nothing.
 */
@Composable
fun TopBarPreview() {
    TravelTheme { BookingListTabRows(FilterModel.UPCOMING, true) { } }
}

/**
 * Returns null when either half is missing. For example, a date paired with null gives null, while
 * a date paired with 10:30 gives that date at 10:30. Callers pass the result straight to the card
 * content.
 */
fun Pair<LocalDate?, LocalTime?>.toLocalDateTime(): LocalDateTime? {
    val (date, time) = this
    if (date == null || time == null) return null
    return LocalDateTime.of(date, time)
}
