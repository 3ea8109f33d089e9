package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.buildCombinedPathId
import app.flow.ConvertingFlow
import app.flow.search.ChooseFlow
import app.research.SearchPipeline
import app.search.SearchExecutor
import app.search.SearchSettingsUseCase
import app.search.filter.MappedFlow
import app.search.filter.SwitchingFlow
import app.ui.dispatch.LambdaSwitch
import app.dispatch4.MultiTaskHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class SearchViewModel(
    val applicationScope: CoroutineScope,
    val deeplinkPathId: String,
    val areaName: String,
    lastSearchExceptHotelKeywordSearchUseCaseFlow: SearchSettingsUseCase,
    val saveReSearchUseCase: SearchExecutor,
    val reSearchUtil: SearchPipeline,
    val areaListUtil: MultiTaskHolder,
) : ViewModel() {
    /**
     * This block runs before the property initializers below it. It only uses applicationScope,
     * which the constructor has already set.
     */
    init {
        // The work is launched on applicationScope, so it is not cancelled when viewModelScope is
        // cleared.
        launchWithCallback(PendingAction(23))
    }

    /**
     * Eager collection starts at construction, and the value stays an empty list until the first
     * emission.
     */
    val areaLayers =
        areaListUtil.areaListFlow.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    val deeplinkAreaFlow = lazy(LambdaSwitch(this, 26))

    /**
     * transformLatest cancels the previous inner flow as soon as a new search value arrives.
     */
    private val searchFlowCombined =
        reSearchUtil.searchFlow.transformLatest { emitAll(lastSearchExceptHotelKeywordSearchUseCaseFlow.switchFlow(it)) }

    // The following are all public flows that the UI should listen to:
    val searchTypeState =
        ChooseFlow(searchFlowCombined, reSearchUtil.layerFlow) { search, _ -> search }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val layerPairState = SwitchingFlow(searchFlowCombined, 5).stateIn(viewModelScope, SharingStarted.Eagerly, null to null)
    val guestsState = MappedFlow(SwitchingFlow(searchFlowCombined, 6), 18).stateIn(viewModelScope, SharingStarted.Eagerly, Guests())

    /**
     * replay = 1 keeps the last trigger for collectors that subscribe later.
     */
    val searchTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * stateIn skips values equal to the current one. A Unit trigger therefore passes only if a
     * different value came in between.
     */
    val triggeredSearchState =
        merge(ConvertingFlow(MappedFlow(searchTypeState, 18), 14), searchTrigger)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Brings the stored area layers in line with the highlighted areas of the given search.
    fun applySearchType(
        searchType: SearchType?,
        highlightedAreas: List<AreaLayer>,
    ) {
        // A null search type is handled like the non-area searches: the layers are cleared and a
        // reload follows.
        when (searchType) {
            is SearchType.LocationSearch, is SearchType.BookmarkSearch, is SearchType.KeywordSearch, null -> {
                areaListUtil.primary.clearLayers()
                reloadSearch()
            }

            is SearchType.AreaSearch -> {
                val combinedPathIds = highlightedAreas.map { it.combinedPathId }
                // This is the second-to-last highlighted area. It is null when fewer than two
                // areas are highlighted.
                val parentLayer = highlightedAreas.getOrNull(highlightedAreas.size - 2)
                // If the area is not among the highlighted paths, the layers are rebuilt from this
                // area alone.
                if (buildCombinedPathId(searchType.area, parentLayer) !in combinedPathIds) {
                    reloadSearch()
                    viewModelScope.launch {
                        areaListUtil.updateAreaLayers(searchType.area, listOf())
                    }
                    return
                }
                when (parentLayer?.areaType) {
                    AreaType.SEGMENT, null -> {
                        reloadSearch()
                        viewModelScope.launch {
                            areaListUtil.updateAreaLayers(searchType.area, listOf())
                        }
                    }
                    AreaType.SEGMENT_FURTHEST -> {
                        // A non-null parent means at least two areas are highlighted, so the
                        // sublist below is never empty.
                        if (buildCombinedPathId(searchType.area, areaListUtil.primary.peekLayer()) !in combinedPathIds) {
                            areaListUtil.primary.clearLayers()
                            // Every highlighted area except the last is added again, in order.
                            highlightedAreas.subList(0, highlightedAreas.size - 1).forEach { layer ->
                                areaListUtil.primary.addLayer(layer)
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
            saveReSearchUseCase.invoke(type, checkInDate, checkOutDate, guests)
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
            areaListUtil.primary.clearLayers()
        }
    }
}
