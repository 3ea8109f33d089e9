/*
 * A view model that loads one reservation's detail and turns it into a screen state, and reports
 * whether a user is present. A single event is emitted in init, and detail switches to the use
 * case's flow on that event, starting at DpDeDetailLoading. uiState maps each answer to Loading,
 * Success or Failure, and shouldNavigateUp is derived from the user flow. Every StateFlow here
 * starts Lazily, so no load begins until something collects detail, uiState or userInfo.
 */
package app.reservation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef as GetUserInfoUseCase
import app.dpde.GetReservationDpDeDetailInfoUseCase
import app.flowutil.InitialValueFlow
import app.reservation.data.DpBooking
import app.reservation.data.ReservationType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = DpDeReservationDetailViewModel.Factory::class)
class DpDeReservationDetailViewModel @AssistedInject constructor(
    @Assisted
    private val reservationType: ReservationType,
    @Assisted
    private val reservationId: String,
    private val getReservationDpDeDetailInfoUseCase: GetReservationDpDeDetailInfoUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
) : ViewModel() {

    /**
     * The replay buffer of one keeps the init event until detail is first collected; with no
     * replay, that early tryEmit would reach no one.
     */
    private val eventFlow = MutableSharedFlow<Unit>(1)

    init {
        eventFlow.tryEmit(Unit)
    }

    /**
     * Starts from false, and each later value is true exactly when the repository's user info is
     * non-null.
     */
    private val userInfoFlow: Flow<Boolean> =
        InitialValueFlow(
            false,
            getUserInfoUseCase.userRepository.userInfo.map { it != null },
        ) { _, value -> value }

    val userInfo: StateFlow<Boolean> = userInfoFlow.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false
    )

    /**
     * flatMapLatest cancels an unfinished load when a newer event arrives; only the init event is
     * ever emitted here, so the load runs once per view model.
     */
    val detail: StateFlow<DpDeDetailInfo> = eventFlow.flatMapLatest {
        getReservationDpDeDetailInfoUseCase.getDpDeDetail(reservationId, reservationType)
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        DpDeDetailLoading,
    )

    /**
     * The detail as the screen reads it: a loaded answer without a booking is a failure, since
     * there is nothing to show.
     */
    val uiState: StateFlow<ResultState<DpBooking>> = detail.map { info ->
        when (info) {
            // Loading maps straight through, and uiState's initial value is also Loading, so the
            // screen sees no gap before the first answer.
            DpDeDetailLoading -> ResultState.Loading
            is DpDeDetailLoaded -> info.booking?.let { ResultState.Success(it) }
                ?: ResultState.Failure(TravelError.Other(NoSuchElementException("no booking $reservationId")))
            is DpDeDetailError -> ResultState.Failure(info.error)
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, ResultState.Loading)

    /** True once the user is logged out (the first value is only the user flow's seed). */
    val shouldNavigateUp: Flow<Boolean> = userInfoFlow.drop(1).map { !it }

    @AssistedFactory
    interface Factory {
        fun create(reservationType: ReservationType, reservationId: String): DpDeReservationDetailViewModel
    }
}
