package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.buildCombinedPathId
import jp.co.valvilio.travel.andro.search.data.isAirportOrOnsenOrStationKeywordSearch
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import jp.co.valvilio.travel.andro.search.data.toSimpleSearch
import app.research.SearchPipeline
import app.search.AreaListUtil
import app.search.SearchSettingsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = SearchViewModel.Factory::class)
class SearchViewModel @AssistedInject constructor(
    val applicationScope: CoroutineScope,
    @Assisted("deeplinkPathId") val deeplinkPathId: String,
    @Assisted("areaName") val areaName: String,
    lastSearchExceptHotelKeywordSearchUseCaseFlow: SearchSettingsUseCase,
    val saveReSearchUseCase: SearchRepository,
    val reSearchUtil: SearchPipeline,
    val areaListUtil: AreaListUtil,
) : ViewModel() {
    /**
     * This block runs before the property initializers below it. It only uses applicationScope,
     * which the constructor has already set.
     */
    init {
        // The work is launched on applicationScope, so it is not cancelled when viewModelScope is
        // cleared.
        applicationScope.launch { reSearchUtil.startUsingLastSearch() }
    }

    /**
     * Eager collection starts at construction, and the value stays an empty list until the first
     * emission.
     */
    val areaLayers =
        areaListUtil.repository.highlightedAreas.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    val deeplinkAreaFlow = lazy { SearchType.AreaSearch(Area(deeplinkPathId, areaName, null)).toSimpleSearch(null, null, Guests()) }

    /**
     * transformLatest cancels the previous inner flow as soon as a new search value arrives.
     */
    private val searchFlowCombined =
        reSearchUtil.searchFlow.transformLatest { emitAll(lastSearchExceptHotelKeywordSearchUseCaseFlow.switchFlow(it)) }

    // The following are all public flows that the UI should listen to:
    val searchTypeState =
        combine(searchFlowCombined, reSearchUtil.layerFlow) { search, _ -> search.type }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val layerPairState = searchFlowCombined.map { it.checkInDate to it.checkOutDate }.stateIn(viewModelScope, SharingStarted.Eagerly, null to null)
    val guestsState = searchFlowCombined.map { it.guests }.stateIn(viewModelScope, SharingStarted.Eagerly, Guests())

    /**
     * replay = 1 keeps the last trigger for collectors that subscribe later.
     */
    val searchTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * shareIn passes every trigger, though each is Unit; replay = 1 keeps the last one for
     * collectors that subscribe later.
     */
    val triggeredSearchState =
        merge(searchTypeState.map { }, searchTrigger)
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    // Brings the stored area layers in line with the highlighted areas of the given search.
    fun applySearchType(
        searchType: SearchType?,
        highlightedAreas: List<AreaLayer>,
    ) {
        // A null search type is handled like the non-area searches: the layers are cleared and a
        // reload follows.
        when (searchType) {
            is SearchType.LocationSearch, is SearchType.BookmarkSearch, is SearchType.KeywordSearch, null -> {
                areaListUtil.repository.clearLayers()
                reloadSearch()
            }

            is SearchType.AreaSearch -> {
                val combinedPathIds = highlightedAreas.map { it.combinedPathId }
                // This is the second-to-last highlighted area. It is null when fewer than two
                // areas are highlighted.
                val parentLayer = highlightedAreas.getOrNull(highlightedAreas.size - 2)
                // If the area is not among the highlighted paths, the layers are rebuilt from this
                // area alone.
                if (searchType.area.buildCombinedPathId(parentLayer) !in combinedPathIds) {
                    reloadSearch()
                    viewModelScope.launch {
                        reSearchUtil.updateType(searchType)
                    }
                    return
                }
                when (parentLayer?.areaType) {
                    AreaType.REGIONS, null -> {
                        reloadSearch()
                        viewModelScope.launch {
                            reSearchUtil.updateType(searchType)
                        }
                    }
                    AreaType.MAIN_CITIES -> {
                        // A non-null parent means at least two areas are highlighted, so the
                        // sublist below is never empty.
                        if (searchType.area.buildCombinedPathId(areaListUtil.repository.peekLayer()) !in combinedPathIds) {
                            areaListUtil.repository.clearLayers()
                            // Every highlighted area except the last is added again, in order.
                            highlightedAreas.subList(0, highlightedAreas.size - 1).forEach { layer ->
                                areaListUtil.repository.addLayer(layer)
                            }
                        }
                    }
                }
            }
        }
    }

    fun saveReSearch(
        type: SearchType,
        checkInDate: LocalDate?,
        checkOutDate: LocalDate?,
        guests: Guests,
        afterSaved: () -> Unit,
    ) {
        viewModelScope.launch {
            saveReSearchUseCase.saveSearch(type, checkInDate, checkOutDate, guests, emptyMap())
            // Runs only after invoke returns, and is skipped if invoke throws.
            afterSaved()
        }
    }

    fun reloadSearch() {
        viewModelScope.launch {
            searchTrigger.emit(Unit)
        }
    }

    fun launchWithCallback(onComplete: () -> Unit) {
        applicationScope.launch {
            onComplete()
        }
    }

    fun resetSearch() {
        viewModelScope.launch {
            // The clear runs in a coroutine here, whereas applySearchType clears synchronously.
            areaListUtil.repository.clearLayers()
        }
    }

    /** Location searches ask for the device's position while the panel is shown; other searches need none. */
    val layersFlow = searchTypeState.map { type ->
        if (type is SearchType.LocationSearch) LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).build() else null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Dates chosen on the date picker replace the panel's dates. */
    fun collectSearchDatesState(dates: DateSelectionResultArgs) =
        updateSearch(searchTypeState.value, dates.checkInDate to dates.checkOutDate, guestsState.value)

    /** Rooms and guests chosen on the guest picker replace the panel's guests. */
    fun collectGuestsState(guests: GuestSelectionResultArgs) =
        updateSearch(searchTypeState.value, layerPairState.value, guests.guests)

    /** A place chosen on the area list or keyword search replaces the panel's place. */
    fun updateSearchType(type: SearchType) = updateSearch(type, layerPairState.value, guestsState.value)

    /** The panel shows the values chosen on it from now on, instead of the last saved search. */
    private fun updateSearch(type: SearchType?, dates: Pair<LocalDate?, LocalDate?>, guests: Guests) {
        viewModelScope.launch {
            reSearchUtil.updateType(type)
            reSearchUtil.updateDates(dates.first, dates.second)
            reSearchUtil.updateGuests(guests)
            reSearchUtil.stopUsingLastSearch()
        }
    }

    /**
     * Waits for a place sent from the area list or keyword search (on each resume). An airport,
     * onsen or station keyword search without dates gets one night from today.
     */
    suspend fun receiveSearchType(today: LocalDate, dates: Pair<LocalDate?, LocalDate?>) {
        val type = areaListUtil.repository.receiveSearchType()
        val searchDates = if (type.isAirportOrOnsenOrStationKeywordSearch() && dates.first == null) today to today.plusDays(1L) else dates
        reloadSearch()
        updateSearch(type, searchDates, guestsState.value)
    }

    /** Closing the panel: it shows the last saved search again. */
    fun discardSearch() {
        viewModelScope.launch { reSearchUtil.startUsingLastSearch() }
    }

    @AssistedFactory
    interface Factory {
        fun create(@Assisted("deeplinkPathId") deeplinkPathId: String, @Assisted("areaName") areaName: String): SearchViewModel
    }
}
