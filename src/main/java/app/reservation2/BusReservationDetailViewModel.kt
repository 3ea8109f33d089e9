package app.reservation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef as GetUserInfoUseCase
import app.bus.GetReservationBusDetailInfoUseCase
import app.flowutil.InitialValueFlow
import app.reservation.data.Booking
import app.reservation.data.ReservationType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = BusReservationDetailViewModel.Factory::class)
class BusReservationDetailViewModel @AssistedInject constructor(
    @Assisted reservationType: ReservationType,
    @Assisted reservationId: String,
    private val getReservationBusDetailInfoUseCase: GetReservationBusDetailInfoUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
) : ViewModel() {

    var selectedBooking: Booking? = null

    var isShared: Boolean = false

    val reservationType: ReservationType = reservationType

    /**
     * Read again on each reloadTrigger emission, so assigning it and then emitting loads the new
     * reservation.
     */
    var reservationId: String = reservationId

    /**
     * Replay of 1 holds the init emission until busDetailState is collected. Emitting here from
     * outside reloads the detail.
     */
    val reloadTrigger = MutableSharedFlow<Unit>(1)

    init {
        // Queues the first load; without it busDetailState stays BusDetailLoading.
        reloadTrigger.tryEmit(Unit)
    }

    private val userInfoFlow: Flow<Boolean> =
        InitialValueFlow(
            false,
            getUserInfoUseCase.userRepository.userInfo.map { it != null },
        ) { _, value -> value }

    val userInfo: StateFlow<Boolean> = userInfoFlow.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false,
    )

    /**
     * Only the latest trigger's fetch runs; an earlier in-flight getBusDetailInfo flow is
     * cancelled.
     */
    val busDetailState: StateFlow<BusDetailFetchState> =
        reloadTrigger.flatMapLatest {
            getReservationBusDetailInfoUseCase.getBusDetailInfo(reservationId, reservationType)
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            BusDetailLoading,
        )

    @AssistedFactory
    interface Factory {
        fun create(reservationType: ReservationType, reservationId: String): BusReservationDetailViewModel
    }
}
