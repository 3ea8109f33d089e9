package app.dpde

import app.auth.session2.UserRepositoryRef
import app.reservation.data.HeaderStatus
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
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
                    HeaderStatus.Success -> DpDeDetailLoaded(result.value.body?.booking?.firstOrNull { true })
                    // A null status gives an error without a message.
                    else -> DpDeDetailError(TravelError.Other(Throwable(status?.name)))
                }
                is ApiResults.Failure -> DpDeDetailError(result.error)
            }
        )
    }
}
