package app.search.filter

import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import java.time.LocalDate
import app.hotellist.HotelListDatedFilters
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.RecentSearchFilters
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The jobs SearchViewModel launches (written from what the view model does with them). The last
// constructor argument is the continuation slot of their compiled form; it is always null.

/**
 * Hands the place picked on the area list or keyword search screen (sent through the search repository) to the panel.
 * Launched on each resume of the home tab, as the re-search panel receives its own: one receiving for good took the
 * re-search panel's place.
 */
internal class StartupJob(private val viewModel: SearchViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(viewModel.areaListUtil.repository.receiveSearchType())
    }
}

/** Puts the sub-screens' results into the panel: a place, dates, or rooms and guests. */
internal class EventFlowHandler(private val viewModel: SearchViewModel, continuation: Continuation<*>?) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        when (event) {
            is SearchType -> viewModel.cachedCondition.value = event
            is DateSelectionResultArgs -> viewModel.searchCondition.value =
                event.checkInDate?.let { checkIn -> event.checkOutDate?.let { checkIn to it } }
            is GuestSelectionResultArgs -> viewModel.guests.value = event.guests
        }
    }
}

/** Schedules the area's layers for the area list, which opens at that area (the code's AreaLayerSetupCoroutine). */
internal class LoadAreaJob(private val viewModel: SearchViewModel, private val area: Area, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AreaLayerSetupCoroutine(viewModel, area)()
    }
}

/** Called once the search is saved. */
fun interface SearchSavedCallback {
    fun onSaved()
}

/**
 * Saves the search (place, dates, guests, with the top and list pages' filters) through the view model's
 * saveNewSearchUseCase, which also refreshes the recent searches, then calls back.
 */
internal class SaveSearchJob(
    private val viewModel: SearchViewModel,
    private val type: SearchType,
    private val checkInDate: LocalDate?,
    private val checkOutDate: LocalDate?,
    private val guests: Guests,
    private val afterSaved: SearchSavedCallback,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            viewModel.saveNewSearchUseCase(type, checkInDate, checkOutDate, guests)
        }
        afterSaved.onSaved()
    }
}

internal class SetSearchTypeJob(private val viewModel: SearchViewModel, private val type: jp.co.valvilio.travel.andro.home.ui.HomeService, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StateCollectCoroutine(viewModel, type)()
    }
}

/** Clears the panel: no place, and the dates back to today and tomorrow. */
internal class ResetSearchStateJob(private val viewModel: SearchViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.areaListUtil.repository.clearSearchType()
        viewModel.cachedCondition.value = null
        viewModel.searchCondition.value = LocalDate.now(viewModel.clock) to LocalDate.now(viewModel.clock).plusDays(1L)
    }
}

/** Selects a recent search's filters (picked from the dated hotel list's filters, and its price range) for the dated hotel list, then calls back. */
internal class SaveRecentSearchJob(
    private val recentSearchFilters: RecentSearchFilters,
    private val allHotelListDatedFilters: HotelListDatedFilters,
    private val viewModel: SearchViewModel,
    private val afterSaved: () -> Unit,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The code's ApplyRecentFiltersAction selects the recalled chips and price range.
        ApplyRecentFiltersAction(
            recentSearchFilters,
            allHotelListDatedFilters.filterIsInstance<BaseFilter.Filter.Standalone>().toImmutableList(),
            viewModel,
            afterSaved,
        )()
    }
}
