package app.bookmark

import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.search.BookmarkSearchUseCase
import app.search.SearchSettingsUseCase
import app.search.flow2.ProviderRepositoryHolder
import app.usecase.GetSearchFromBookmarkUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs

/** View model of bookmark search */
@HiltViewModel
class BookmarkSearchViewModel @Inject constructor(
    val saveSearchFromBookmarkUseCase: BookmarkSearchUseCase,
    val setSortOrderUseCase: SearchSettingsUseCase,
    val saveDetailedViewSettingUseCase: ProviderRepositoryHolder,
    private val getSearchFromBookmarkUseCase: GetSearchFromBookmarkUseCase
) : ViewModel() {

  /**
   * Defaults to a one-night stay from today to tomorrow until a saved search loads.
   */
  internal val dateRangeState: MutableStateFlow<Pair<LocalDate?, LocalDate?>> =
      MutableStateFlow(LocalDate.now() to LocalDate.now().plusDays(1))
  /** This date range state contains the check-in and check-out date */
  val dateRange = dateRangeState.asStateFlow()

  /**
   * Default guests shown until a saved search loads.
   */
  internal val guestsState = MutableStateFlow(Guests(1, 1, 0, 0, 0, 0, 0, 0))
  /** This guests state contains the guests of the search */
  val guests = guestsState.asStateFlow()

  init {
    viewModelScope.launch {
        // Loads asynchronously, so collectors first see the defaults. If there is no saved search,
        // the defaults stay.
        getSearchFromBookmarkUseCase.searchRepository.searchFromBookmark.firstOrNull()?.let { search ->
            dateRangeState.update { search.checkInDate to search.checkOutDate }
            // Dates and guests update separately, so a collector can briefly see new dates with
            // old guests.
            guestsState.update { search.guests }
        }
    }
  }

  /** The date picker's result replaces the shown dates (the code's SearchStateUpdater 0). */
  fun onDateResult(result: DateSelectionResultArgs) = SearchStateUpdater(this, 0)(result)

  /** The guest picker's result replaces the shown guests (SearchStateUpdater 1). */
  fun onGuestResult(result: GuestSelectionResultArgs) = SearchStateUpdater(this, 1)(result)
}
