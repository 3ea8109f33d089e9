/*
 * Turns a reservation into a page to open by emitting an OpenWebViewEvent on the view model's
 * reservationRefreshTrigger. Hotel reservations use a confirmation URL built from their first stay
 * segment. The JR package uses a page URL followed by "?" and its ids as JSON. Rental cars and the
 * remaining types emit nothing. The event's flag is false for hotels and true for the JR package,
 * and emitUri suspends until the flow takes the event.
 */
package app.reservation2

import android.net.Uri
import app.reservation.data.BookingItem
import app.reservation.data.BusReservation
import app.reservation.data.DayUseReservation
import app.reservation.data.DomesticDpReservation
import app.reservation.data.DomesticReservation
import app.reservation.data.Itinerary
import app.reservation.data.JrdpReservation
import app.reservation.data.OverseasAirReservation
import app.reservation.data.OverseasDpReservation
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.StayItinerary
import app.reservation.data.RentalCarReservation
import app.util.MeasurementHelpers
import app.web.AppContextHelper
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ReservationShareUriEmitter(
    private val reservation: Itinerary,
    private val viewModel: MyPageViewModel,
) {
    suspend fun emitUri() {
        // Binding to r lets each branch use the smart-cast type.
        when (val r = reservation) {
            // The hotel reservations (BookingItem here is the code's HotelReservation; the build's
            // BookingItem also covers the JR package, which the next branch takes).
            is DomesticReservation, is DayUseReservation, is OverseasHotelReservation -> {
                // The cast exposes segments and throws if one of the three types is not a
                // BookingItem.
                r as BookingItem
                // Only the first segment counts; an empty list or a non-stay segment gives no URL
                // and no event.
                val seg = r.segments.firstOrNull() as? StayItinerary
                val baseUrl = if (seg != null) AppContextHelper.buildConfirmationUrl(r, seg) else null
                if (baseUrl != null) {
                    viewModel.reservationRefreshTrigger.emit(
                        OpenWebViewEvent(false, Uri.parse(baseUrl))
                    )
                }
            }
            is JrdpReservation -> {
                val seg = r.itineraries.firstOrNull()
                // A JR package is no hotel reservation, so its URL is always the JR page's (the
                // code's hotel-reservation check here never holds).
                val baseUrl = run {
                    // The page address comes from the app's string resources through the view
                    // model's context.
                    val jrPageUrl = viewModel.context.getString(2131888226)
                    // The map keeps insertion order, so with reservationId "R1" and externalId
                    // "E9" the JSON part reads
                    // {"TRAVEL_NUMBER":"R1","EXTERNAL_ID":"E9","TYPE":"TypeR"}.
                    MeasurementHelpers.concat3(
                        jrPageUrl,
                        "?",
                        Json.encodeToString(
                            mapOf(
                                "TRAVEL_NUMBER" to r.reservationId,
                                "EXTERNAL_ID" to r.externalId,
                                "TYPE" to "TypeR",
                            )
                        )
                    )
                }
                if (baseUrl != null) {
                    // The true flag sets this page apart from the hotel pages, which pass false.
                    viewModel.reservationRefreshTrigger.emit(
                        OpenWebViewEvent(true, Uri.parse(baseUrl))
                    )
                }
            }
            is RentalCarReservation -> {
            }
            is BusReservation,
            is OverseasAirReservation,
            is DomesticDpReservation,
            is OverseasDpReservation -> {
            }
        }
    }
}
