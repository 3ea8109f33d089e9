package app.reservation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark.BookmarkPlansRepository
import app.bookmark.BookmarkQuery
import app.bookmark.BookmarkRepository3
import app.bookmark.BookmarkRepositoryHolder
import app.bookmark.Target
import app.provider.ProviderDetailViewModel
import app.reservation.data.Booking3
import app.result.ApiResults
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.reservation.data.ReservationDetail
import app.reservation.ui.ComposeMarker
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.CouponRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = ReservationDetailViewModel3.Factory::class)
class ReservationDetailViewModel3 @AssistedInject constructor(
    @Assisted val bookingId: String,
    val getReservationDetailInfoUseCase: GetReservationDetailInfoUseCase,
    val checkBookmarkUseCase: BookmarkRepository3,
    val addBookmarkUseCase: BookmarkRepositoryHolder,
    val removeBookmarkUseCase: BookmarkPlansRepository,
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(bookingId: String): ReservationDetailViewModel3
    }

    // Replays one Unit so the first collector starts a load right away.
    private val reloadTrigger = MutableSharedFlow<Unit>(replay = 1)
    val uiState: StateFlow<UiState>
    init {
        // tryEmit cannot fail here, because replay = 1 buffers the Unit even with no collector.
        reloadTrigger.tryEmit(Unit)
        // Each new trigger cancels a load still in progress. uiState reads CouponRequest.LOAD
        // until the first result arrives.
        uiState = reloadTrigger
            .transformLatest { emitAll(getReservationDetailInfoUseCase(bookingId).map(::UiState)) }
            .stateIn(viewModelScope, SharingStarted.Lazily, UiState(CouponRequest.Idle))
    }

    /** Loads the detail again (a coupon applied from the detail, ReservationScreenContent's CouponApplyAction). */
    fun reload() {
        reloadTrigger.tryEmit(Unit)
    }

    /** Whether the booking's hotel is bookmarked (the code's ReservationDetailViewModel4 bookmarkState): false until checked. */
    val bookmarkState = MutableStateFlow(false)

    /** Checks the hotel's bookmark (a failed check leaves it false). */
    fun checkBookmark(providerId: String) {
        viewModelScope.launch {
            val result = checkBookmarkUseCase.loadBookmarks(setOf(Target(providerId, null)), BookmarkQuery.PROVIDER)
            bookmarkState.value = (result as? ApiResults.Success)?.value.orEmpty().any { it.providerId == providerId && it.bookmarked }
        }
    }

    /**
     * The hotel card's heart, as the code's ProviderSelectHandler kinds 1 and 2: logs the bookmark, then adds
     * (ReservationDetailFetcher) or removes (FetchPdfResultLambda) it; the heart follows a success.
     */
    fun onBookmarkClicked(providerId: String, add: Boolean) {
        ProviderDetailViewModel.logBookmarkEvent("BookingDetail", add, providerId.toLongOrNull(), null, "Account")
        viewModelScope.launch {
            val result = if (add) addBookmarkUseCase.bookmarkRepository.addBookmark(providerId, null) else removeBookmarkUseCase.fetchBookmarkPlans(providerId, null)
            if (result is ApiResults.Success) bookmarkState.value = add
        }
    }

    /**
     * The detail load's state (CouponRequest while it runs, then CouponLoadedState or ErrorState);
     * booking is the detail's first booking once loaded.
     */
    data class UiState(val load: ComposeMarker) {
        val booking: Booking3?
            get() = ((load as? CouponLoadedState)?.pdf as? ReservationDetail)?.body?.bookings?.firstOrNull()
    }
}
