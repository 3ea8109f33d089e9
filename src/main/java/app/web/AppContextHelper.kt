package app.web

import app.reservation.data.BookingItem
import app.reservation.data.DayUseReservation
import app.reservation.data.DomesticReservation
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.StayItinerary
import app.util.MeasurementHelpers
import io.ktor.http.formUrlEncode
import java.time.format.DateTimeFormatter

/**
 * The hotel reservation's confirmation-link role of the merged AppContextHelper (its other roles,
 * library pieces over names declared nowhere, wait in src/pending/java/app/web). The body is its
 * companion's; `StringHelpers.concat` is the first commit's `MeasurementHelpers.concat3` and
 * `QueryStrings.encode` Ktor's `formUrlEncode`.
 */
object AppContextHelper {
    @JvmStatic
    fun asParameters(reservation: BookingItem, itinerary: StayItinerary): Map<String, Any?> {
        // Null entries are placeholders that each reservation type overrides with Kotlin's map
        // plus, where the right-hand value wins. Dates are formatted as year-month-day with
        // dashes.
        return mapOf(
            "f_yoyaku_flg" to null,
            // The hotel reservations' description is their reservation id.
            "f_yoyaku_no" to reservation.description,
            "f_uketuke_date" to null,
            "f_tomari" to itinerary.checkInDate.format(DateTimeFormatter.ISO_LOCAL_DATE),
            "f_kaeri" to itinerary.checkOutDate.format(DateTimeFormatter.ISO_LOCAL_DATE),
            "f_no" to reservation.confirmationNumber,
            "f_syu" to null,
        )
    }

    @JvmStatic
    fun buildConfirmationUrl(reservation: BookingItem, itinerary: StayItinerary): String? {
        val baseUrl = when (reservation) {
            is DayUseReservation -> "https://aps1.booking.example/portal/my/ry_kakunin.syosai"
            is OverseasHotelReservation -> "https://rsvh.booking.example/orsv/confirmTransition.do"
            is DomesticReservation -> null
            else -> null
        }
        // Domestic reservations have no confirmation page, so they yield null rather than a
        // URL.
        val url = if (baseUrl != null) {
            val params = when (reservation) {
                is DayUseReservation ->
                    (asParameters(reservation, itinerary) + mapOf(
                        "f_yoyaku_flg" to "du",
                        "f_uketuke_date" to reservation.reservedDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
                    )).toMutableMap()
                is OverseasHotelReservation ->
                    (asParameters(reservation, itinerary) + mapOf(
                        "f_yoyaku_flg" to "ry",
                        "f_uketuke_date" to reservation.reservedDate.format(DateTimeFormatter.ISO_LOCAL_DATE),
                        // The code's reservation.category: the built model has no such field.
                        "f_syu" to null,
                        "confirm" to "予約詳細"
                    )).toMutableMap()
                else -> null
            }
            MeasurementHelpers.concat3(baseUrl, "?", if (params != null) params.map { (k, v) -> k to v?.toString() }.formUrlEncode() else "null")
        } else null

        return url
    }
}
