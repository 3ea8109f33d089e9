package app.reservation2

import app.reservation.data.DpBooking
import jp.co.valvilio.travel.andro.common.error.TravelError

/** State of a package (DP) reservation's detail, written from DpDeReservationDetailViewModel and its use case. */
sealed interface DpDeDetailInfo

/** Until the first answer arrives. */
data object DpDeDetailLoading : DpDeDetailInfo

/** The reservation's first booking (null when the answer holds none). */
data class DpDeDetailLoaded(val booking: DpBooking?) : DpDeDetailInfo

data class DpDeDetailError(val error: TravelError) : DpDeDetailInfo
