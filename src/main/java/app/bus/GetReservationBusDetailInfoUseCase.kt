package app.bus

import app.auth.session2.UserRepositoryRef
import app.reservation.data.HeaderStatus
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation2.BusDetailError
import app.reservation2.BusDetailFetchState
import app.reservation2.BusDetailLoaded
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Loads a bus reservation's detail with the signed-in user's token (written from
 * BusReservationDetailViewModel): the booking asked for and, when it names one, its related
 * booking (the other leg of a round trip) from the same answer.
 */
class GetReservationBusDetailInfoUseCase(
    private val service: ReceiptService,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    fun getBusDetailInfo(reservationId: String, reservationType: ReservationType): Flow<BusDetailFetchState> = flow {
        val token = getUserInfoUseCase.userRepository.userInfo.first()?.accessToken
        if (token == null) {
            emit(BusDetailError(TravelError.Other(IllegalArgumentException("accessToken is empty"))))
            return@flow
        }
        emit(
            when (val result = service.fetchBusDetail(reservationId, reservationType, token)) {
                is ApiResults.Success -> when (val status = result.value.header?.status) {
                    HeaderStatus.Success -> {
                        val bookings = result.value.body?.booking.orEmpty()
                        val booking = bookings.firstOrNull { it.bookingId.toString() == reservationId } ?: bookings.firstOrNull()
                        BusDetailLoaded(booking, bookings.firstOrNull { booking?.relatedBookingId != null && it.bookingId == booking.relatedBookingId })
                    }
                    // A null status gives an error carrying the header's message, if any.
                    else -> BusDetailError(TravelError.Other(Throwable(result.value.header?.statusMsg ?: status?.name)))
                }
                is ApiResults.Failure -> BusDetailError(result.error)
            }
        )
    }
}
