package app.dpde

import app.auth.session2.UserRepositoryRef
import app.reservation.data.Airline
import app.reservation.data.Carrier
import app.reservation.data.DpMemberAction
import app.reservation.data.FlightDirectionParams
import app.reservation.data.HeaderStatus
import app.reservation.data.QrCodeInfo
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation.data.linkBookingInfo
import app.reservation2.DpDeDetailError
import app.reservation2.DpDeDetailInfo
import app.reservation2.DpDeDetailLoaded
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Loads a package (DP) reservation's detail with the signed-in user's token (written from
 * DpDeReservationDetailViewModel; the answer is mapped as the compiled-form MappingCollector does).
 */
class GetReservationDpDeDetailInfoUseCase(
    private val service: ReceiptService,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    fun getDpDeDetail(reservationId: String, reservationType: ReservationType): Flow<DpDeDetailInfo> = flow {
        val token = getUserInfoUseCase.userRepository.userInfo.first()?.accessToken
        if (token == null) {
            emit(DpDeDetailError(TravelError.Other(IllegalArgumentException("accessToken is empty"))))
            return@flow
        }
        emit(
            when (val result = service.fetchDpDetail(reservationId, reservationType, token)) {
                is ApiResults.Success -> when (val status = result.value.header?.status) {
                    HeaderStatus.Success -> DpDeDetailLoaded(result.value.body?.booking?.firstOrNull { true }?.also { it.linkBookingInfo() })
                    // A null status gives an error without a message.
                    else -> DpDeDetailError(TravelError.Other(Throwable(status?.name)))
                }
                is ApiResults.Failure -> DpDeDetailError(result.error)
            }
        )
    }

    /**
     * The QR code of a traveller's seat for the given leg (outward 1, return 2), as the PNG the
     * carrier's QR API (dpanaqr for ANA, dpjalqr otherwise) answers; fails without a signed-in user.
     */
    suspend fun getQrCode(
        memberNo: Long?,
        qrCodeInfo: QrCodeInfo?,
        carrier: Carrier?,
        bookingId: String,
        action: DpMemberAction?,
    ): ApiResults<ByteArray, TravelError> {
        val token = getUserInfoUseCase.userRepository.userInfo.first()?.accessToken
            ?: return ApiResults.Failure(TravelError.Other(IllegalArgumentException("accessToken is empty")))
        val direction = FlightDirectionParams(if (action == DpMemberAction.RETURN) "2" else "1")
        val airline = if (carrier == Carrier.ANA) Airline.ANA else Airline.JAL
        return service.fetchQrCode(memberNo, qrCodeInfo, airline, bookingId, direction, token)
    }
}
