package app.destination

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.AreaHierarchyLoader
import app.search.AreaSelection
import app.search.GetSearchAreaListHistory
import app.search.NonRoot
import app.search.Root
import app.search.SearchSettingsUseCase
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.location.data.LocationStatus
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.buildLayer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import location.LocationProvider

/**
 * All derived flows start lazily on first collection and run in viewModelScope until it is
 * cleared.
 */
class SearchAreaViewModel(
    private val areaListUtil: SearchSettingsUseCase,
    val getSearchAreasUseCase: AreaHierarchyLoader,
    val googlePlayUtil: LocationProvider,
    getSearchAreaListHistory: GetSearchAreaListHistory,
) : ViewModel() {
    private val refreshSignal = MutableStateFlow(0)

    val selectedArea = refreshSignal.asStateFlow()

    // Replays the last trigger so the area list loads on first collection.
    private val refreshChannel =
        MutableSharedFlow<Unit>(replay = 1).also { it.tryEmit(Unit) }

    /**
     * mapLatest cancels a load still running when a new refresh arrives, and distinctUntilChanged
     * drops a result equal to the previous one. Collectors see LoadingNode until the first load
     * finishes.
     */
    val searchAreaState = refreshChannel
        .mapLatest { loadAreas() }
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = LoadingNode,
        )

    val searchAreaList = getSearchAreaListHistory.searchRepository
        .getLastSearchFlow()
        .mapLatest { it.toHistoryItems() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList(),
        )

    val locationStatus = googlePlayUtil.locationStatus
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = LocationStatus.Idle,
        )

    val areaList = areaListUtil.areaListFlow
        .map { it }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList(),
        )

    /**
     * Null means no error is shown; showError writes here only while it is null.
     */
    internal val errorState = MutableStateFlow<TravelError?>(null)

    /**
     * Triggers a reload of the area list.
     */
    fun requestRefresh() {
        // emit suspends, so it runs in viewModelScope. Every call starts a new loadAreas run, even
        // when one is already in progress.
        viewModelScope.launch { refreshChannel.emit(Unit) }
    }

    /**
     * Returns the search repository's current area layer.
     *
     * @return Layer state.
     */
    fun currentLayer(): AreaLayer? = areaListUtil.searchRepository.peekLayer()

    /**
     * Highlights the area layer for the search and sends the search type to the repository.
     *
     * @param searchType Search kind.
     * @param areaType Area type used to build the highlighted layer.
     */
    fun applySearchType(
        searchType: SearchType?,
        areaType: AreaType?,
    ) {
        viewModelScope.launch {
            // Only an area search with a non-null areaType builds a layer. Every other search
            // type, and null, clears the highlight.
            val layer = when (searchType) {
                is SearchType.AreaSearch ->
                    if (areaType != null) buildLayer(searchType.area, currentLayer(), areaType) else null
                is SearchType.LocationSearch, is SearchType.KeywordSearch, is SearchType.BookmarkSearch, null -> null
            }
            // The highlight is set before the search type is sent, and both run in this one
            // coroutine.
            areaListUtil.searchRepository.setHighlightedArea(layer)
            areaListUtil.searchRepository.sendSearchType(searchType)
        }
    }

    /**
     * Maps a search area selection to its area node.
     *
     * @param selection Selection returned by the area use case.
     * @return Matching area node.
     */
    fun toAreaNode(selection: AreaSelection): AreaNode = when (selection) {
        is Root -> RootNode(selection.countryPathId, selection.countryName, selection.areas)
        is NonRoot -> NonRootNode(selection.area)
    }
}
