package app.reservation2

import app.reservation.data.Booking
import jp.co.valvilio.travel.andro.common.error.TravelError

/** State of a bus reservation's detail, written from BusReservationDetailViewModel and its use case. */
sealed interface BusDetailFetchState

/** Until the first answer arrives. */
data object BusDetailLoading : BusDetailFetchState

/** The booking asked for (null when the answer holds none) and its related booking, if any. */
data class BusDetailLoaded(val booking: Booking?, val relatedBooking: Booking?) : BusDetailFetchState

data class BusDetailError(val error: TravelError) : BusDetailFetchState

/** What the bus detail screen shows: loading, the booking with its related leg, or an error message (until shown). */
data class BusDetailUiState(
    val isLoading: Boolean,
    val reservation: Booking? = null,
    val relatedReservation: Booking? = null,
    val errorMessageRes: Int? = null,
)
