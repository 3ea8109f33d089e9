package app.reservation.ui

import android.content.Intent
import android.provider.CalendarContract
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.HorizontalSpacer
import app.ui2.SizeValue
import app.components.VerticalSpacer
import app.reservation.data.CarBooking
import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLocalTimeWithoutSeconds
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.addCalendar
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.copy
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch

@Composable
fun ReservationInfoCard(rentalCarCarBooking: CarBooking, modifier: Modifier = Modifier) {

    // This divider sits outside the Column, so the caller's modifier does not affect it.
    HorizontalDivider(
        thickness = TravelTheme.spacing.small3,
        color = TravelTheme.colors.canvasHigh
    )

    // The caller's modifier is chained after the internal padding, so it applies inside that
    // padding rather than around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = TravelTheme.spacing.medium2,
                horizontal = TravelTheme.spacing.medium2
            )
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TravelText(stringResource(id = R.string.rsv_car_info_title), color = TravelTheme.colors.onCanvasPrimary, typo = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        // A null field still shows its row, with an empty value.
        ItemInfoCard(modifier = Modifier.testTag("rsvCarNameArea"), title = stringResource(id = R.string.rsv_name_label), value = rentalCarCarBooking.carName ?: "")
        ItemInfoCard(modifier = Modifier.testTag("rsvCarContactArea"), title = stringResource(id = R.string.reserv_name_rsv_infoline), value = rentalCarCarBooking.contact ?: "")
        ItemInfoCard(modifier = Modifier.testTag("rsvCarEmailArea"), title = stringResource(id = R.string.rsv_email_label), value = rentalCarCarBooking.email ?: "")
        ItemInfoCard(title = stringResource(id = R.string.rsv_passengers_num_label), value = rentalCarCarBooking.passengerCount ?: "", modifier = Modifier.testTag("rsvCarPassengerCountArea"), false)

    }
}

@Composable
fun ReservationSummary(rentalCarCarBooking: CarBooking, hostState: SnackbarHostState, modifier: Modifier = Modifier) {

    Column(
        modifier = Modifier
            .padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium3,
                end = TravelTheme.spacing.medium2,
                bottom = TravelTheme.spacing.medium2
            )
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FlowRow(
                horizontalArrangement = D2_2.g(TravelTheme, currentComposer, 0),
                verticalArrangement = D2_2.y(TravelTheme, currentComposer, 0),
                content = @Composable {
                    ReservationTagRow(rentalCarCarBooking)
                },
            )

            VerticalSpacer(
                size = SizeValue(TravelTheme.spacing.small2)
            )


            TravelText(modifier = Modifier.testTag("rsvRsvNameLabel"), color = TravelTheme.colors.onCanvasPrimary, text = rentalCarCarBooking.reservationName, typo = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold))
            VerticalSpacer(
                size = SizeValue(TravelTheme.spacing.small1)
            )

            TravelText(modifier = Modifier.testTag("rsvCarVehicleType"), color = TravelTheme.colors.onCanvasSecondary, text = buildString {
                append(stringResource(id = R.string.rental_car_reserv_rent_label))
                // The space is added only when a vehicle type exists, so the label never ends with
                // a trailing space.
                if (rentalCarCarBooking.vehicleType.isNotEmpty()) {
                    append(" ")
                    append(rentalCarCarBooking.vehicleType)
                }
            }, typo = TravelTheme.typography.bodySmall)
        }

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = TravelTheme.colors.outline
        )

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        Row(verticalAlignment = Alignment.Top) {
            // The weight gives the title all leftover width, keeping the calendar button at its
            // natural size at the end of the row.
            TravelText(stringResource(id = R.string.rsv_booking_info), color = TravelTheme.colors.onCanvasPrimary, modifier = Modifier.weight(1f), typo = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))

            HorizontalSpacer(
                size = SizeValue(TravelTheme.spacing.medium2)
            )
            // Composition locals cannot be read inside the click lambda, so the context is
            // captured while composing.
            val context = LocalContext.current
            val title = stringResource(id = R.string.rsv_reserve)
            // The start location is split on "(" and rejoined with "/", then appended to the title
            // with no separator; for example, "Tokyo(Shinjuku)" becomes "Tokyo/Shinjuku)".
            val description = title + (rentalCarCarBooking.startLocation.split("(").takeIf { it.isNotEmpty() }?.joinToString("/") ?: "")

            TravelGhostButton(
                modifier = Modifier.testTag("rsvAddCalBtn"),
                onClick = {
                    val intent = Intent(Intent.ACTION_INSERT)
                        .setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.Events.TITLE, description)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, rentalCarCarBooking.startDate.toEpochMillis())
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, rentalCarCarBooking.endDate.toEpochMillis())
                    context.startActivity(intent)
                },
                text = stringResource(id = R.string.rsv_add_calender),
                leadingIcon = IconResource.ImageVector(addCalendar)
            )
        }
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        RentCarCardContent(
            timeFormat = nonZeroPaddedLocalTimeWithoutSeconds,
            startDate = rentalCarCarBooking.startDate,
            startLocation = rentalCarCarBooking.startLocation,
            endDate = rentalCarCarBooking.endDate,
            endLocation = rentalCarCarBooking.endLocation,
            containerModifier = Modifier
            .background(TravelTheme.colors.canvas, TravelTheme.radius.small)
            .padding(vertical = TravelTheme.spacing.small3, horizontal = TravelTheme.spacing.medium1)

        )

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )
        val clipboardManager = LocalClipboardManager.current
        // This scope is cancelled when the summary leaves composition, which also ends any
        // snackbar still waiting to be dismissed.
        val coroutineScope = rememberCoroutineScope()
        // stringResource can only be called during composition, so the message is resolved here
        // and captured for the click handler.
        val copiedMessage = stringResource(id = R.string.rsv_copy_info)
        // The row and its trailing icon share this one handler, so both copy the number and show
        // the snackbar.
        val onClick: () -> Unit = {
            clipboardManager.setText(AnnotatedString(rentalCarCarBooking.reservationNumber))
            coroutineScope.launch { hostState.showSnackbar(copiedMessage) }
        }

        ListItem(
            modifier = Modifier.testTag("rsvRsvNumArea"),
            title = stringResource(R.string.rsv_booking_id),
            description = rentalCarCarBooking.reservationNumber,
            onClick = onClick,
            trailingIcon = Icons.Outlined.copy,
            clickable = true,
            onTrailingIconClick = onClick,
        )

        ListItem(
            modifier = Modifier.testTag("rsvDateArea"),
            title = stringResource(R.string.rsv_reservation_day),
            description = rentalCarCarBooking.reservationDate.format(longDateWithDayOfWeek) ?: "",
        )

    }
}

private fun readBooleanState(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * The wall-clock time is read in the device's current zone, so the same booking gives different
 * instants on devices in different zones. A time that falls in a daylight-saving gap is moved
 * forward, and an overlap takes the earlier offset.
 */
private fun LocalDateTime.toEpochMillis(): Long {
    return atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
}

fun String.toAbsoluteCarsUrl(): String {
    if (startsWith("http://") || startsWith("https://")) return this
    return "https://rentals.example/vehicles/${Regex("^\\./").replaceFirst(this, "")}"
}
