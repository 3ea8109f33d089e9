package app.reservation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dpde.GetReservationDpDeDetailInfoUseCase
import android.util.Base64
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.DpMemberAction
import app.reservation.data.Members
import app.reservation.data.QrCodeInfo
import app.reservation.ui.ComposeMarker
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.CouponRequest
import app.reservation.ui.ErrorState
import app.result.ApiResults
import kotlinx.coroutines.launch
import app.reservation.data.ReservationType
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Participants of a package (DP) booking: loads the booking's detail for the reservation given to
 * [load] and keeps its members (empty until loaded, or when the detail fails).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = DpMemberDetailViewModel.Factory::class)
class DpMemberDetailViewModel @AssistedInject constructor(
    val getReservationDpMemberDetailUseCase: GetReservationDpDeDetailInfoUseCase,
) : ViewModel() {

    /** Replay of 1 keeps the first load's trigger until members is collected. */
    val eventFlow = MutableSharedFlow<Unit>(1)

    private val reservation = MutableStateFlow<Pair<String, ReservationType>?>(null)

    init {
        // Fires a single Unit as soon as the view model is created.
        eventFlow.tryEmit(Unit)
    }

    /** Each event or new reservation cancels the running load and starts another. */
    val members: StateFlow<List<Members>> = combine(eventFlow, reservation.filterNotNull()) { _, it -> it }
        .flatMapLatest { (id, type) -> getReservationDpMemberDetailUseCase.getDpDeDetail(id, type) }
        .map { (it as? DpDeDetailLoaded)?.booking?.members.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    fun load(reservationId: String, reservationType: ReservationType) {
        reservation.value = reservationId to reservationType
    }

    private val qrCode = MutableStateFlow<ComposeMarker>(CouponRequest.Idle)

    /** The seat sheet's QR code: idle, loading, the code (PNG in Base64) or the error. */
    val stateFlow: StateFlow<ComposeMarker> = qrCode

    /** Loads the QR code of a traveller's seat on the given leg for the sheet. */
    fun update(carrier: Carrier?, memberNo: Long?, qrCodeInfo: QrCodeInfo?, booking: DpBooking, action: DpMemberAction?) {
        viewModelScope.launch {
            qrCode.value = CouponRequest.InProgress
            qrCode.value = when (val result = getReservationDpMemberDetailUseCase.getQrCode(memberNo, qrCodeInfo, carrier, booking.bookingId, action)) {
                is ApiResults.Success -> CouponLoadedState(Base64.encodeToString(result.value, Base64.NO_WRAP))
                is ApiResults.Failure -> ErrorState(result.error)
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(): DpMemberDetailViewModel
    }
}
