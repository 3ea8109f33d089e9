package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reservation.data.Booking3
import app.reservation.data.CancelResult
import app.reservation.data.HeaderStatus
import app.result.ApiResults
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.CouponRequest
import app.reservation.ui.ErrorState
import app.reservation2.CancelFeeMapper
import app.reservation2.CancelFormatData
import app.reservation2.GetReservationDetailInfoUseCase
import app.reservation2.ReservationCancelUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import jp.co.valvilio.travel.andro.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import reservation.CancelTarget

/**
 * Declared nowhere in the tree; written from CancelConfirmScreen, with the detail and cancel paths of
 * ReservationDetailViewModel (LoadStateCollector): loads the booking, its cancel fee through the code's
 * CancelFeeMapper, and sends the cancel.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = CancelConfirmViewModel.Factory::class)
class CancelConfirmViewModel @AssistedInject constructor(
    @Assisted val reservationId: String,
    @Assisted val currentRoomOnly: Boolean,
    val getReservationDetailInfoUseCase: GetReservationDetailInfoUseCase,
    val reservationCancelUseCase: ReservationCancelUseCase,
    @ApplicationContext val context: Context,
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(reservationId: String, isCancelSingleRoom: Boolean): CancelConfirmViewModel
    }

    /** One refresh is queued at construction, so the detail load starts at once. */
    private val refreshRequests = MutableSharedFlow<Unit>(replay = 1).also { it.tryEmit(Unit) }

    /** Nothing is queued here, so a cancel runs only after cancelReservation. */
    private val cancelRequests = MutableSharedFlow<Pair<String, CancelTarget>>(replay = 1)
    private var lastReason = ""

    /** The booking and its cancel fee through the code's CancelFeeMapper (kind 0: the detail's load result). */
    val cancelDataFlow: StateFlow<CancelConfirmUiState> = refreshRequests
        .transformLatest<Unit, Any?> {
            val fees = CancelFeeMapper(this, this@CancelConfirmViewModel, 0)
            getReservationDetailInfoUseCase(reservationId).collect { load ->
                when (load) {
                    is CouponLoadedState -> fees.emit(ApiResults.Success(load.pdf))
                    is ErrorState -> fees.emit(ApiResults.Failure(load.errorMessage))
                    else -> emit(CancelConfirmUiState.Loading)
                }
            }
        }
        .map { it as CancelConfirmUiState }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CancelConfirmUiState.Loading)

    val bookingInfo: Flow<Booking3?> = cancelDataFlow.filterIsInstance<CancelConfirmUiState.Success>().map { it.bookingInfo }

    val contentFormatData: Flow<CancelFormatData?> = cancelDataFlow.filterIsInstance<CancelConfirmUiState.Success>().map { it.formatData }

    val cancelStatus: StateFlow<ReservationCancelState> = cancelRequests
        .transformLatest { (reason, target) ->
            // The user agent is the package name and version name run together, as the tree sends it.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val appVersion = context.packageName + packageInfo?.versionName
            emitAll(reservationCancelUseCase(reservationId, reason, target, appVersion).map(::toCancelState))
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ReservationCancelState.Idle)

    /** A refused cancel with a text: the base message, a newline and the server's text. */
    val noticeMessage: Flow<String?> = cancelStatus.filterIsInstance<ReservationCancelState.Failure>().map { failure ->
        val baseMessage = context.resources.getString(R.string.RSV_0003_E002)
        if (failure.message.isNullOrEmpty()) null else "$baseMessage\n${failure.message}"
    }

    fun cancelReservation(cancelReason: String) {
        lastReason = cancelReason
        viewModelScope.launch {
            cancelRequests.emit(cancelReason to if (currentRoomOnly) CancelTarget.CURRENT_ROOM else CancelTarget.ALL_ROOMS)
        }
    }

    /** After a refused cancel of all rooms, the same reason is sent again for the current room only. */
    fun confirmPartialCancel() {
        viewModelScope.launch { cancelRequests.emit(lastReason to CancelTarget.CURRENT_ROOM) }
    }

    private fun toCancelState(load: Any?): ReservationCancelState = when (load) {
        is CouponLoadedState -> {
            val header = (load.pdf as CancelResult).header
            // WARNING is handled like ERROR: the first error's id and text.
            if (header.status == HeaderStatus.Success) ReservationCancelState.Success
            else ReservationCancelState.Failure(header.errorInfo?.firstOrNull()?.errorId, header.errorInfo?.firstOrNull()?.errorMsg)
        }
        is ErrorState -> ReservationCancelState.Error(load.errorMessage)
        else -> ReservationCancelState.Loading
    }
}
