/*
 * Builds a one-value flow of screen state for a rental-car reservation: it reads the current
 * user's access token, asks the receipt service for the car detail, then turns the API result into
 * an error state or a loaded state with the matching booking.
 */
package app.rentalcar

import app.auth.session2.UserRepositoryRef
import app.reservation.data.HeaderStatus
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation.ui.ComposeMarker
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.ErrorState
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Loads a rental-car reservation's detail with the signed-in user's token (written from
 * ReservationDetailViewModel2): CouponLoadedState with the booking (CarBooking), or ErrorState.
 */
class GetReservationRentalCarDetailInfoUseCase(
    private val service: ReceiptService,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    /**
     * The flow is cold, so each collection reads the token and calls the service again; every path
     * emits exactly one value.
     */
    fun getCarDetail(reservationId: String, reservationType: ReservationType): Flow<ComposeMarker> = flow {
        // Only the latest user info is read. A missing user and a user without a token both end in
        // the error branch.
        val token = getUserInfoUseCase.userRepository.userInfo.first()?.accessToken
        if (token == null) {
            emit(ErrorState(TravelError.Other(IllegalArgumentException("accessToken is empty"))))
            return@flow
        }
        emit(
            when (val result = service.fetchCarDetail(reservationId, reservationType, token)) {
                is ApiResults.Success -> {
                    // Asking for "R1" when the body lists only "R2" gives null here, and so does a
                    // missing body or booking list.
                    val booking = result.value.body?.booking?.firstOrNull { it.bookingId == reservationId }
                    when {
                        // The status check runs before the booking check. A non-Success status, or
                        // a missing header, reports the status name even when the booking was
                        // found.
                        result.value.header?.status != HeaderStatus.Success ->
                            ErrorState(TravelError.Other(Throwable(result.value.header?.status?.name)))
                        // An answer without the booking asked for leaves nothing to show.
                        booking == null -> ErrorState(TravelError.Other(NoSuchElementException("no booking $reservationId")))
                        else -> CouponLoadedState(booking)
                    }
                }
                is ApiResults.Failure -> ErrorState(result.error)
            }
        )
    }
}
