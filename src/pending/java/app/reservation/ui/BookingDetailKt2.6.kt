package app.reservation.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import java.time.LocalDate
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLocalTimeWithoutSeconds
import jp.co.valvilio.travel.andro.common.datetime.withYearDate
import jp.co.valvilio.travel.andro.common.datetime.withYearDateAndTime
import jp.co.valvilio.travel.andro.common.datetime.withoutYearDateAndTime
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.location.data.Location
import app.reservation.data.Passenger

@Composable
private fun ReservationPassenger(passengers: List<Passenger>, isGoTo: Boolean, navigateTo: (String) -> Unit, modifier: Modifier = Modifier) {
    val showMapBottomSheet: MutableState<Boolean> = remember { mutableStateOf(false) }
    val onPlaceSelectedAction: MutableState<Passenger?> = remember { mutableStateOf(null) }
    // Read here and handed to the map content, which receives it as a parameter.
    val localConfiguration: Configuration = LocalConfiguration.current
    Column(Modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3).then(modifier)) {
        TravelText(stringResource(2131886222), Modifier.fillMaxWidth(), TravelTheme.colors.onCanvasPrimary, TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
        Spacer(Modifier.fillMaxWidth().height(TravelTheme.spacing.medium2))
        // The list must not be empty, because both branches read first() and that throws on an
        // empty list. Any size other than 1 takes the multi-passenger layout.
        if (passengers.size != 1) {
            val firstDepartureDate: LocalDate?
            val firstDepartureDate2: LocalDateTime? = passengers.first().departureDate
            if (firstDepartureDate2 != null) {
                firstDepartureDate = firstDepartureDate2.toLocalDate()
            } else {
                firstDepartureDate = null
            }
            val firstArrivalDate: LocalDate?
            val firstArrivalDate2: LocalDateTime? = passengers.first().arrivalDate
            if (firstArrivalDate2 != null) {
                firstArrivalDate = firstArrivalDate2.toLocalDate()
            } else {
                firstArrivalDate = null
            }
            for ((i, passenger) in passengers.withIndex()) {
                if (i == 0) {
                    PassengerTitle(stringResource(2131886158), passenger.departureDate?.format(withYearDate) ?: "-", Modifier.testTag("rsvBusBoardingDateTitle"))
                } else {
                    TravelDivider(Modifier.fillMaxWidth())
                }
                val passengerCount: String = if (i == 0) {
                    stringResource(2131886191)
                } else {
                    // The index is passed as the count, so the second passenger (i = 1) gets 1.
                    // Passenger 0 uses its own label instead.
                    stringResource(2131886190).replace("PassengerCount" to i)
                }
                val it: LocalDateTime? = passenger.departureDate
                val string: String = if (it != null) {
                    // Time only on the first passenger's day, date without year within the same year
                    val formatted: String? = if (firstDepartureDate != null) {
                        // Passenger 0's day shows only the time. Another day in the same year
                        // drops the year. A different year shows the full date and time.
                        stringResource(2131886225).replace("Time" to it.format(if (it.toLocalDate() == firstDepartureDate) nonZeroPaddedLocalTimeWithoutSeconds else if (it.toLocalDate().getYear() == firstDepartureDate.getYear()) withoutYearDateAndTime else withYearDateAndTime))
                    } else {
                        null
                    }
                    // If passenger 0 has no departure date there is no reference, so every row
                    // gets the full date, time and year.
                    formatted ?: stringResource(2131886225).replace("Time" to it.format(withYearDateAndTime))
                } else {
                    stringResource(2131886224)
                }
                val departureDateResourceId: Int? = resolveFieldMessageId(passenger)
                val string3: String? = if (departureDateResourceId == null) null else stringResource(departureDateResourceId)
                // The test tag includes the resolved label text, so tag values change with the
                // locale.
                PassengerDetail(string, Modifier.testTag("rsvBusPassengerDepDetailArea$passengerCount"), passengerCount, passenger.placeOne?.placeName, string3, IconResource.ImageVector(Icons.Outlined.ChevronRight), {
                    // The passenger is stored before the sheet opens, so the sheet reads the
                    // tapped passenger's place.
                    onPlaceSelectedAction.value = passenger
                    showMapBottomSheet.value = true
                })
            }
            Spacer(Modifier.fillMaxWidth().height(TravelTheme.spacing.medium2))
            for ((i2, passenger2) in passengers.withIndex()) {
                if (i2 == 0) {
                    PassengerTitle(stringResource(2131886154), passenger2.arrivalDate?.format(withYearDate) ?: "-", Modifier.testTag("rsvBusArrivalDateTitle"))
                } else {
                    TravelDivider(Modifier.fillMaxWidth())
                }
                val passengerCount2: String = if (i2 == 0) {
                    stringResource(2131886191)
                } else {
                    stringResource(2131886190).replace("PassengerCount" to i2)
                }
                val it2: LocalDateTime? = passenger2.arrivalDate
                val string4: String = if (it2 != null) {
                    // Time only on the first passenger's day, date without year within the same year
                    val string5: String? = if (firstArrivalDate != null) {
                        // Same shortening rule as departures, measured against the first
                        // passenger's arrival day.
                        stringResource(2131886225).replace("Time" to it2.format(if (it2.toLocalDate() == firstArrivalDate) nonZeroPaddedLocalTimeWithoutSeconds else if (it2.toLocalDate().getYear() == firstArrivalDate.getYear()) withoutYearDateAndTime else withYearDateAndTime))
                    } else {
                        null
                    }
                    string5 ?: stringResource(2131886225).replace("Time" to it2.format(withYearDateAndTime))
                } else {
                    stringResource(2131886224)
                }
                // Arrival rows have no trailing icon or tap action, so only departure places can
                // open the map.
                PassengerDetail(string4, Modifier.testTag("rsvBusPassengerArrDetailArea$passengerCount2"), passengerCount2, passenger2.placeTwo?.placeName)
            }
        } else {
            val passenger3: Passenger = passengers.first()
            TitleValuePaddingPlaceholder@ run {}
            // The date appears once in the title, so the detail rows below show only the time.
            PassengerTitle(stringResource(2131886158), passenger3.departureDate?.format(withYearDate) ?: "-", Modifier.testTag("rsvBusBoardingDateArea"))
            val string2: String? = passenger3.departureDate?.let { it ->
                stringResource(2131886223).replace("Time" to it.format(nonZeroPaddedLocalTimeWithoutSeconds))
            }
            val defaultTranslation2: String = string2 ?: stringResource(2131886224)
            val departureDateResourceId2: Int? = resolveFieldMessageId(passenger3)
            val string7: String? = if (departureDateResourceId2 == null) null else stringResource(departureDateResourceId2)
            PassengerDetail(defaultTranslation2, Modifier.testTag("rsvBusPassengerDepDetailArea"), null, passenger3.placeOne?.placeName, string7, IconResource.ImageVector(Icons.Outlined.ChevronRight), {
                onPlaceSelectedAction.value = passenger3
                showMapBottomSheet.value = true
            })
            Spacer(Modifier.fillMaxWidth().height(TravelTheme.spacing.medium2))
            val arrivalDate: LocalDateTime? = passenger3.arrivalDate
            PassengerTitle(stringResource(2131886154), arrivalDate?.format(withYearDate) ?: "-", Modifier.testTag("rsvBusArrivalDateArea"))
            val string3: String? = arrivalDate?.let { it2 ->
                stringResource(2131886225).replace("Time" to it2.format(nonZeroPaddedLocalTimeWithoutSeconds))
            }
            val defaultTranslation22: String = string3 ?: stringResource(2131886224)
            PassengerDetail(defaultTranslation22, Modifier.testTag("rsvBusPassengerArrDetailArea"), null, passenger3.placeTwo?.placeName)
        }
    }
    if (showMapBottomSheet.value) {
        // Only placeOne is mapped. Its latitude and longitude are strings, and a missing or
        // non-numeric value gives null.
        val presentation: Double? = onPlaceSelectedAction.value?.placeOne?.latitude?.toDoubleOrNull()
        val presentation2: Double? = onPlaceSelectedAction.value?.placeOne?.longitude?.toDoubleOrNull()
        // Both coordinates must parse, otherwise the screen falls back to the no-map layout.
        val presentation3: Location? = if (presentation != null && presentation2 != null) Location(presentation, presentation2) else null
        if (presentation3 != null) {
            // Dismissing only clears the visibility flag, and the last selected passenger stays in
            // state.
            ReservationMapScreen(stringResource(2131886177), presentation3, { showMapBottomSheet.value = false }, {
                PassengerMapContent(presentation3, localConfiguration, navigateTo, onPlaceSelectedAction)
            }, isGoTo, ReservationMapType.MAP_BUS, Modifier.testTag("rsvMapArea"))
        } else {
            ReservationNoMapScreen(stringResource(2131886177), { showMapBottomSheet.value = false }, {
                PassengerNoMapContent(navigateTo, onPlaceSelectedAction)
            }, Modifier.testTag("rsvNoMapArea"))
        }
    }
}
