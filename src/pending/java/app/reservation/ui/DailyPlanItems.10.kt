package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.util.fastForEach
import app.maps.util.MapsUtils
import app.reservation.data.Carrier
import app.reservation.data.ReservationDpDetailInfo
import app.reservation.data.ReservationType
import java.time.LocalDate
import java.time.LocalTime
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.serialization.json.Json

@Composable
@Preview
internal fun TestDpItinerariesANA() {
    // ignoreUnknownKeys lets the fixture carry fields the model lacks. useArrayPolymorphism
    // expects polymorphic values written as [type, object] arrays rather than with a type key.
    val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = true
        }
    // Each !! and first() makes the preview throw if the fixture has no body, no booking, an empty
    // booking list or a null first entry.
    val response = json.decodeFromString<ReservationDpDetailInfo>(readJson("reservationDpDetail.json")).body!!.booking!!.first()!!
    // This runs on the decoded booking before any rendering or buildSummaryInfo call, and every
    // preview here keeps that order.
    MapsUtils.linkBookingInfo(response)
    TravelTheme {
        Scaffold { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .background(Background)
                    .fillMaxWidth()
                    .padding(top = paddingValues.calculateTopPadding()),
            ) {
                item {
                    DpMealTypeItem(
                        place = response.place,
                        adultMeal = response.adultMeal,
                        childMeal = response.childMeal,
                        infantMeal = response.infantMeal,
                        mealType = MealType.BREAKFAST,
                    )
                }
                item {
                    DpItineraries(
                        dpBookingInfo = response,
                        navigateTo = {},
                    )
                }

                item {
                    DpMealsItem(
                        itineraries = response.itineraries.itineraries.first(),
                    )
                }

                item {
                    DpParticipant(
                        dpBookingInfo = response,
                        itineraryAirsRoute = MapsUtils.buildSummaryInfo(response),
                        reservationType = ReservationType.ACTIVITY,
                        hostState = SnackbarHostState(),
                        navigateTo = {},
                        toDefaultWebView = {},
                    )
                }
            }
        }
    }
}

@Composable
@Preview
internal fun TestDpItinerariesJAL() {
    val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = true
        }
    val response = json.decodeFromString<ReservationDpDetailInfo>(readJson("reservationDpDetailJal.json")).body!!.booking!!.first()!!
    MapsUtils.linkBookingInfo(response)
    TravelTheme {
        Scaffold { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .background(Background)
                    .fillMaxWidth()
                    .padding(top = paddingValues.calculateTopPadding()),
            ) {
                item {
                    // All flight items are composed inside this single lazy item rather than as
                    // separate items.
                    response.itineraries.itineraries.fastForEach {
                        DpItineraryAirsItem(
                            itineraries = it,
                            carrier = response.carrier,
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
internal fun TestDpParticipantDetailAna() {
    val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = true
        }
    val response = json.decodeFromString<ReservationDpDetailInfo>(readJson("reservationDpDetail.json")).body!!.booking!!.first()!!
    MapsUtils.linkBookingInfo(response)
    TravelTheme {
        Surface {
            DpParticipantDetail(
                dpBookingInfo = response,
                reservationType = ReservationType.ACTIVITY,
                hostState = SnackbarHostState(),
                navigateTo = {},
                toDefaultWebView = {},
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
internal fun TestDpParticipantDetailJal() {
    val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = true
        }
    val response = json.decodeFromString<ReservationDpDetailInfo>(readJson("reservationDpDetailJal.json")).body!!.booking!!.first()!!
    MapsUtils.linkBookingInfo(response)
    TravelTheme {
        Surface {
            DpParticipantDetail(
                dpBookingInfo = response,
                reservationType = ReservationType.ACTIVITY,
                hostState = SnackbarHostState(),
                navigateTo = {},
                toDefaultWebView = {},
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
internal fun TestDpSummaryParticipantAna() {
    val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = true
        }
    val response = json.decodeFromString<ReservationDpDetailInfo>(readJson("reservationDpDetail.json")).body!!.booking!!.first()!!
    MapsUtils.linkBookingInfo(response)
    // The summary is built once, outside the theme, and handed to DpSummary.
    val card = MapsUtils.buildSummaryInfo(response)
    TravelTheme {
        Scaffold { paddingValues ->
            DpSummary(
                dpBookingInfo = response,
                itineraryAirsRoute = card,
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
internal fun TestDpSummaryParticipantJal() {
    val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = true
        }
    val response = json.decodeFromString<ReservationDpDetailInfo>(readJson("reservationDpDetailJal.json")).body!!.booking!!.first()!!
    MapsUtils.linkBookingInfo(response)
    val card = MapsUtils.buildSummaryInfo(response)
    TravelTheme {
        Scaffold { paddingValues ->
            DpSummary(
                dpBookingInfo = response,
                itineraryAirsRoute = card,
            )
        }
    }
}

private const val ANA_CUTOFF_DATE = "2023-04-01"

// Parses time text in "HHmm" form.
private fun parseLocalTime(text: String): LocalTime {
    // Text must have at least two characters or substring throws. "0930" becomes "09:30".
    // Everything after the second character is taken as the minute, so "09305" becomes "09:305"
    // and LocalTime.parse throws DateTimeParseException.
    val hour = text.substring(0, 2)
    val minute = text.substring(2)
    return LocalTime.parse("$hour:$minute")
}

// True for ANA when the date is on or after the cutoff date.
private fun isAnaAfterCutoff(
    date: LocalDate?,
    carrier: Carrier,
): Boolean {
    // The constant is parsed on every call, so it must stay in ISO yyyy-MM-dd form or
    // LocalDate.parse throws.
    val cutoff = LocalDate.parse(ANA_CUTOFF_DATE)
    // A null date gives false. The cutoff day itself counts as after: 2023-04-01 gives true and
    // 2023-03-31 gives false. Any carrier other than Carrier.ANA gives false whatever the date.
    return date?.isBefore(cutoff)?.not() == true && carrier == Carrier.ANA
}
