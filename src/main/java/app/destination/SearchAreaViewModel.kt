package app.destination

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import app.search.AreaHierarchyLoader
import app.search.AreaListUtil
import app.search.AreaSelection
import app.search.NonRoot
import app.search.Root
import app.search.SearchSettingsUseCase
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.location.data.LocationStatus
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.buildCombinedPathId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.flow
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
    getSearchAreaListHistory: AreaListUtil,
) : ViewModel() {
    // Page 0 is the root list (no layer); page n shows the n-th layer opened.
    private val refreshSignal = MutableStateFlow<List<AreaLayer?>>(listOf(null))

    val selectedArea = refreshSignal.asStateFlow()

    // The repository's layer stack starts empty with the root page.
    init {
        areaListUtil.repository.clearLayers()
    }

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

    val searchAreaList = getSearchAreaListHistory.repository
        .getLastSearchFlow()
        .mapLatest<_, ImmutableList<SearchType>> { listOf(it.type).toImmutableList() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = persistentListOf(),
        )

    val locationStatus = googlePlayUtil.permissionFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = LocationStatus.Idle,
        )

    // The areas chosen before, newest first, shown above the lists.
    val areaList = flow { emit(areaListUtil.repository.getAreaListHistory()) }
        .map<_, ImmutableList<Area>> { it.toImmutableList() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = persistentListOf(),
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
    fun currentLayer(): AreaLayer? = areaListUtil.repository.peekLayer()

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
                    if (areaType != null) AreaLayer(searchType.area, searchType.area.buildCombinedPathId(currentLayer()), areaType) else null
                is SearchType.LocationSearch, is SearchType.KeywordSearch, is SearchType.BookmarkSearch, null -> null
            }
            // The highlight is set before the search type is sent, and both run in this one
            // coroutine.
            areaListUtil.repository.setHighlightedArea(layer)
            if (searchType != null) areaListUtil.repository.sendSearchType(searchType)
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

    /** Loads the country's area lists (the loader keeps a successful answer); a failure is shown once. */
    private suspend fun loadAreas(): AreaResult = when (val result = getSearchAreasUseCase.loadCountryAreas(null)) {
        is Success<*> -> toAreaNode(result.value as AreaSelection)
        is Failure<*> -> ErrorNode(result.error as TravelError).also { showError(it.error) }
    }

    /** Opens the layer of [area], found in the root list's [areaType] group. */
    fun toAreaFromSearchArea(area: Area, areaType: AreaType) {
        val layer = AreaLayer(area, area.buildCombinedPathId(currentLayer()), areaType)
        areaListUtil.repository.addLayer(layer)
        refreshSignal.value = refreshSignal.value + layer
    }

    /** Opens the layer of [area], a sub-area of the current layer. */
    fun toArea(area: Area) = toAreaFromSearchArea(area, currentLayer()?.areaType ?: AreaType.REGIONS)

    /** Closes the current layer. */
    fun removeLastPage() {
        areaListUtil.repository.popLayer()
        refreshSignal.value = refreshSignal.value.dropLast(1)
    }

    fun sendSearchType(searchType: SearchType, areaType: AreaType) = applySearchType(searchType, areaType)

    fun setErrorState(error: TravelError) {
        viewModelScope.launch { showError(error) }
    }
}
