/*
 * Holds a rental-car booking's detail and the signed-in state for one booking id and reservation
 * type, both given at creation through the assisted Factory. A replayed refresh trigger drives the
 * detail: init emits once so the first collector of shareEvents starts a load, refresh() emits
 * again, and flatMapLatest drops any load still running. detailState maps the user-info flow to
 * whether a user is present. Both flows start on first collection and live in viewModelScope.
 */
package app.reservation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flowutil.InitialValueFlow
import app.reservation.data.ReservationType
import app.reservation.ui.ComposeMarker
import app.reservation.ui.CouponRequest
import app.rentalcar.GetReservationRentalCarDetailInfoUseCase
import app.auth.session2.UserRepositoryRef
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = ReservationDetailViewModel2.Factory::class)
class ReservationDetailViewModel2 @AssistedInject constructor(
    @Assisted
    val bookingId: String,
    @Assisted
    val type: ReservationType,
    val getReservationDetailInfoUseCase: GetReservationRentalCarDetailInfoUseCase,
    getUserInfoUseCase: UserRepositoryRef,
) : ViewModel() {

    /**
     * Replay of one keeps the init's trigger until shareEvents is first collected; with no
     * collector yet, a newer trigger overwrites the kept one.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(1)

    /**
     * Must stay below refreshTrigger, since Kotlin runs initializers in declaration order and an
     * earlier init would touch an unset field.
     */
    init {
        refreshTrigger.tryEmit(Unit)
    }

    /**
     * A null value means no user, which detailState turns into false.
     */
    private val userEvents = getUserInfoUseCase.userRepository.userInfo

    /** Whether a user is signed in (false until the user flow answers). */
    val detailState: StateFlow<Boolean> = InitialValueFlow(
            false,
            userEvents.map { it != null },
        ) { _, value -> value }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false,
    )

    /**
     * The rental-car booking's detail: CouponRequest.InProgress until the answer, then
     * CouponLoadedState with the booking or ErrorState. A refresh loads it again.
     */
    val shareEvents: StateFlow<ComposeMarker> = refreshTrigger.flatMapLatest {
            // Each trigger starts a fresh getCarDetail call, and flatMapLatest cancels the one
            // before it.
            getReservationDetailInfoUseCase.getCarDetail(bookingId, type)
        }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        CouponRequest.InProgress,
    )

    /** Loads the booking again. */
    fun refresh() {
        // Two calls before anyone collects leave one replayed trigger, so only one load runs.
        refreshTrigger.tryEmit(Unit)
    }

    @AssistedFactory
    interface Factory {
        /**
         * Only these two values come from the caller; the use cases come from Hilt.
         */
        fun create(bookingId: String, type: ReservationType): ReservationDetailViewModel2
    }
}
