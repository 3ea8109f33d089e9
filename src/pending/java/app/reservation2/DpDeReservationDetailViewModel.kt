package app.reservation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.GetUserInfoUseCase
import app.dpde.GetReservationDpDeDetailInfoUseCase
import app.flowutil.InitialValueFlow
import app.reservation.data.ReservationType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class DpDeReservationDetailViewModel(
    private val reservationType: ReservationType,
    private val reservationId: String,
    private val getReservationDpDeDetailInfoUseCase: GetReservationDpDeDetailInfoUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
) : ViewModel() {

    /**
     * Replay of 1 keeps the event emitted in init until detail is first collected, so the initial
     * load isn't lost.
     */
    private val eventFlow = MutableSharedFlow<Unit>(1)

    init {
        // Seeds the single trigger for the load; without it flatMapLatest never calls
        // getDpDeDetail.
        eventFlow.tryEmit(Unit)
    }

    private val userInfoFlow: Flow<Boolean> =
        InitialValueFlow(
            false,
            getUserInfoUseCase.userRepository.userInfoFlow.map { it != null },
        ) { _, value -> value }

    val userInfo: StateFlow<Boolean> = userInfoFlow.stateIn(
        viewModelScope,
        ze.N0_2.b,
        false
    )

    /**
     * A new event cancels the running getDpDeDetail flow; DpDeDetailLoading is the value until the
     * first result.
     */
    val detail: StateFlow<DpDeDetailInfo> = eventFlow.flatMapLatest {
        getReservationDpDeDetailInfoUseCase.getDpDeDetail(reservationId, reservationType)
    }.stateIn(
        viewModelScope,
        ze.N0_2.b,
        DpDeDetailLoading,
    )
}
