/*
 * Backs a bookmark screen that shows two paginated lists, accommodations and plans, and the
 * checkbox selection state around them. A refresh request on refreshEvents clears the local
 * removal records and resets both pagination flows, which call loadProviders and loadPlans; those
 * store the server totals and zero the removal counters. A removal calls the repository, records
 * the removed item locally and bumps a counter, so providerBookmarks and planBookmarks recompute
 * without a reload and the visible count drops by one. Selection and checkbox state live in
 * MutableStateFlows that are exposed as StateFlows and changed by the setters, submit and
 * removals. onUiStateChanged must see the screen's first state before a login change can trigger a
 * reload.
 */
package app.bookmark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.auth.session2.UserStateController
import app.flow2.LoginSession
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.reservation2.ClearFiltersCacheUseCase
import app.result.ApiResults
import app.search.BookmarkSearchUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.BookmarkActionType
import jp.co.valvilio.travel.andro.analytics.core.BookmarkType
import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction
import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationState
import jp.co.valvilio.travel.andro.common.utils.pagination.paginationFlow
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import jp.co.valvilio.travel.andro.analytics.core.BookmarkEvent as BookmarkAnalyticsEvent

/**
 * Built through Factory so the caller chooses initialTab; initialTab and the last five constructor
 * parameters only seed the flows below and are not kept as properties.
 */
@HiltViewModel(assistedFactory = BookmarkViewModel.Factory::class)
class BookmarkViewModel @AssistedInject constructor(
    @Assisted initialTab: BookmarkTab,
    val loginUseCase: LoginSession,
    val clearFiltersCacheUseCase: ClearFiltersCacheUseCase,
    val removeBookmarkUseCase: BookmarkPlansRepository,
    val getBookmarkProvidersUseCase: BookmarkRepository2,
    val getBookmarkPlansUseCase: BookmarkRepository,
    val resetUserEventsUseCase: UserStateController,
    val saveSearchFromBookmarkUseCase: BookmarkSearchUseCase,
    bookmarkRepository: BookmarkRepository4,
    getUserInfoUseCase: UserRepositoryRef,
    getBookmarkSearchUseCase: BookmarkRepositoryHolder,
    getUserEventsUseCase: UserStateController,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(initialTab: BookmarkTab): BookmarkViewModel
    }

    /**
     * A replay of one keeps the latest refresh request, so a request emitted before the collector
     * launched in init subscribes is still handled.
     */
    val refreshEvents = MutableSharedFlow<Unit>(replay = 1)

    val bookmarkFlow: StateFlow<BookmarkCount> = bookmarkRepository.searchState
    val userEventsFlow = getUserEventsUseCase.userRepository.itineraryScreenState
    /**
     * True while user info is non-null; it starts eagerly so its value is current when uiState
     * reads it for its initial state.
     */
    val isLoggedInState = getUserInfoUseCase.userRepository.userInfo.distinctUntilChanged().map { it != null }.stateIn(
        viewModelScope, SharingStarted.Eagerly, false
    )

    /**
     * Idle goes into the free replay slot at creation, so tryEmit succeeds and a collector gets
     * Idle if no other event has come; each later event replaces it and is replayed to new
     * collectors.
     */
    val uiEvents = MutableSharedFlow<BookmarkEvent>(replay = 1).also { it.tryEmit(BookmarkEvent.Idle) }
    val events = uiEvents

    val selectedTab = MutableStateFlow(initialTab)

    /**
     * Null when the source holds no guest data, otherwise its room and adult counts; both loaders
     * pass this value to their repositories.
     */
    val bookmarkSearches = getBookmarkSearchUseCase.bookmarkRepository.searchSource.map { guests -> guests?.let { BookmarkSearch(it.nRooms, it.nAdults) } }

    val loadingState = MutableStateFlow(false)
    val isLoadingMoreProviders = loadingState.asStateFlow()
    val pageNumber = MutableStateFlow(0)
    val isRefreshing = MutableStateFlow(false)
    val visibleCount = MutableStateFlow(0)
    val selectedCount = MutableStateFlow(0)
    val deselectedCount = MutableStateFlow(0)
    /**
     * The server total from the last provider load minus the removals made here since then; for
     * example, a total of 45 with 2 removed gives 43.
     */
    val providerCount = combine(selectedCount, deselectedCount) { total, removed -> total - removed }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        0
    )

    val planLoadingState = MutableStateFlow(false)
    val isLoadingMorePlans = planLoadingState.asStateFlow()
    val planPageNumber = MutableStateFlow(0)
    val isPlanRefreshing = MutableStateFlow(false)
    val remoteCount = MutableStateFlow(0)
    val localCount = MutableStateFlow(0)
    /**
     * Works the same way for plans: remoteCount holds the server total and localCount the plans
     * removed here since the last load.
     */
    val planCount = combine(remoteCount, localCount) { total, removed -> total - removed }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        0
    )
    /**
     * Read once at construction, so a later remote config change does not reach this instance.
     */
    val bookmarkSearchEnabled = firebaseRemoteConfigRepository.getBoolean("bookmarkSearchEnabled")
    val tabState = MutableStateFlow(BookmarkTab.PROVIDER)
    val tab = tabState.stateIn(viewModelScope, SharingStarted.Lazily, BookmarkTab.PROVIDER)
    val confirmPending = MutableStateFlow(true)
    val isAllChecked = confirmPending.stateIn(viewModelScope, SharingStarted.Lazily, true)

    val isBusy = MutableStateFlow(false)
    val isShowCheckedBox = isBusy.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val selectedItems = MutableStateFlow<ImmutableSet<Int>>(persistentSetOf())
    val selectedItemsFlow = selectedItems.stateIn(viewModelScope, SharingStarted.Lazily, persistentSetOf())
    val deselectedItems = MutableStateFlow<ImmutableSet<Int>>(persistentSetOf())
    val userDeselectedItems = deselectedItems.stateIn(viewModelScope, SharingStarted.Lazily, persistentSetOf())

    val currentPage = MutableStateFlow(0)
    val currentSelectedNum = currentPage.stateIn(viewModelScope, SharingStarted.Lazily, 0)

    val canSubmit = MutableStateFlow(true)
    val isAutoSelectedNextPage = canSubmit.stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * A cap on selectable accommodations; submit and loadProviders set it to the total capped at
     * 60, so 45 stays 45 and 120 becomes 60.
     */
    val maxSelectable = MutableStateFlow(60)
    val bookmarkTotal = maxSelectable.stateIn(viewModelScope, SharingStarted.Lazily, 60)

    /**
     * Initializers and init blocks run in declaration order, so this starts before the pagination
     * flows below exist; launching it keeps the constructor from waiting on the suspend call.
     */
    init {
        viewModelScope.launch { clearFiltersCacheUseCase.filterRepository.clearCachedFilters() }
    }

    /**
     * Providers removed here since the last load; providerBookmarks subtracts them from the loaded
     * data and each refresh clears the list. Because it is a plain list, its changes reach the UI
     * only through the deselectedCount bump that follows them.
     */
    val providerItems = ArrayList<BookmarkProvider>()
    /**
     * The pair's first element takes PaginationAction values and its second is the list state;
     * loadProviders is passed in as the loader.
     */
    val providerPagination = paginationFlow(prunedItems = providerItems, onLoadMore = ::loadProviders)
    val providers = providerPagination.first
    val providerListState = providerPagination.second.stateIn(
        viewModelScope, SharingStarted.Eagerly, PaginationState.Initial
    )

    /**
     * Removed plans as (id, planId) pairs. planBookmarks matches the first element against
     * provider.hotelNo, so removePlanBookmark must receive that number as bookmarkId.
     */
    val planItems = ArrayList<Pair<Int, String>>()
    val planPagination = paginationFlow(onLoadMore = ::loadPlans)
    val plans = planPagination.first
    val planListState = planPagination.second.stateIn(
        viewModelScope, SharingStarted.Eagerly, PaginationState.Initial
    )

    /**
     * Emits a refresh request without waiting; the returned Job completes once the emit returns.
     */
    fun launchTask(): Job {
        return viewModelScope.launch { refreshEvents.emit(Unit) }
    }

    // Resets the selection state unless an operation is in progress.
    fun submit() {
        // isBusy is true while checkboxes are shown, so in that mode the selection survives a
        // refresh.
        if (!(isBusy.value as Boolean)) {
            val selected = persistentSetOf<Int>()
            do {
                val current = selectedItems.value
            } while (!selectedItems.compareAndSet(current, selected))
            val deselected = persistentSetOf<Int>()
            do {
                val current = deselectedItems.value
            } while (!deselectedItems.compareAndSet(current, deselected))
            do {
                val current = confirmPending.value
            } while (!confirmPending.compareAndSet(current, true))
            // Puts currentPage back to 0.
            cancelBookmarking(0)
            do {
                val current = canSubmit.value
            } while (!canSubmit.compareAndSet(current, true))
            // selectedCount still holds the last loaded total here, so 45 gives 45 and 80 gives
            // 60; loadProviders sets the value again after the reload.
            maxSelectable.value = minOf(60, (selectedCount.value as Number).toInt())
        }
    }

    // Stores the value with a compare-and-set retry loop.
    fun cancelBookmarking(value: Int) {
        // Exposed as currentSelectedNum; setCurrentSelectedNum writes through this method and
        // submit resets it to 0.
        do {
            val current = currentPage.value
        } while (!currentPage.compareAndSet(current, value))
    }

    // Stores the value with a compare-and-set retry loop.
    fun logErrorBusy(value: Boolean) {
        // isBusy drives isShowCheckedBox and hides the tab row and the bottom bar; while it is
        // true, submit leaves the selection alone.
        do {
            val current = isBusy.value
        } while (!isBusy.compareAndSet(current, value))
    }

    /** The loaded accommodations, less those removed here since the last load. */
    val providerBookmarks = combine(providerListState, deselectedCount) { state, _ ->
        ((state as? PaginationState.Loaded)?.data.orEmpty() - providerItems.toSet()).toImmutableSet()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, persistentSetOf())

    /** The loaded plans by accommodation, less the plans removed here since the last load. */
    val planBookmarks = combine(planListState, localCount) { state, _ ->
        (state as? PaginationState.Loaded)?.data.orEmpty()
            .map { it.copy(planList = it.planList.filterNot { plan -> (it.provider.hotelNo to plan.id) in planItems }) }
            .filter { it.planList.isNotEmpty() }
            .toImmutableSet()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, persistentSetOf())

    /** The repository's bookmark count; a change shows the bottom bar again. */
    val bookmarkMap = bookmarkFlow

    /** The tabs and the bottom bar give way to the selection bar while checkboxes are shown. */
    val isTabRowVisible = isBusy.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val isBottomBarVisible = isBusy.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** Selecting for a bookmark search is offered when remote config enables it; login changes reload the lists. */
    val uiState = isLoggedInState.map { BookmarkUiState(bookmarkSearchEnabled, it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, BookmarkUiState(bookmarkSearchEnabled, isLoggedInState.value))
    /**
     * Null until onUiStateChanged first runs, which is how that method tells the opening state
     * from a later change.
     */
    private var handledUiState: BookmarkUiState? = null

    init {
        // Each refresh event restarts both lists from their first page with the current bookmark search.
        viewModelScope.launch {
            refreshEvents.collect {
                // first() reads the current search once per refresh and waits if the source hasn't
                // emitted yet.
                val search = bookmarkSearches.first()
                // Cleared before the reset so that freshly loaded items aren't filtered out; the
                // loaders zero the removal counters on success.
                providerItems.clear()
                planItems.clear()
                // Pages hold 30 accommodations and 10 plans, and both lists reload together on
                // every refresh.
                providers.emit(PaginationAction.ResetAndLoad(30, search))
                plans.emit(PaginationAction.ResetAndLoad(10, search))
            }
        }
    }

    /**
     * On success the total replaces selectedCount, the removal count resets to 0 and maxSelectable
     * is capped again, then only the provider list goes to the paginator. A failure is passed
     * through after LoadFailed is emitted. Either way the load-more spinner is cleared.
     */
    private suspend fun loadProviders(offset: Int, limit: Int, search: BookmarkSearch?) =
        when (val result = getBookmarkProvidersUseCase.fetchBookmarks(offset, limit, search)) {
            is ApiResults.Success -> {
                selectedCount.value = result.value.total
                deselectedCount.value = 0
                maxSelectable.value = minOf(60, result.value.total)
                ApiResults.Success(result.value.providers)
            }
            is ApiResults.Failure -> result.also { uiEvents.emit(BookmarkEvent.LoadFailed(it.error)) }
        }.also { loadingState.value = false }

    /**
     * Mirrors loadProviders for plans: the total goes to remoteCount, localCount resets, and only
     * providerPlanList is returned; planLoadingState is cleared either way.
     */
    private suspend fun loadPlans(offset: Int, limit: Int, search: BookmarkSearch?) =
        when (val result = getBookmarkPlansUseCase.fetchBookmarks(offset, limit, search)) {
            is ApiResults.Success -> {
                remoteCount.emit(result.value.total)
                localCount.emit(0)
                ApiResults.Success(result.value.providerPlanList)
            }
            is ApiResults.Failure -> result.also { uiEvents.emit(BookmarkEvent.LoadFailed(it.error)) }
        }.also { planLoadingState.value = false }

    /** Resets the selection (unless checkboxes are shown) and reloads both lists. */
    fun refresh() {
        // submit runs before the reload so the selection is reset first; while checkboxes are
        // shown, submit does nothing but the lists still reload.
        submit()
        launchTask()
    }

    fun onUiStateChanged(state: BookmarkUiState) {
        // The first state is the one the screen opened with; a later one (login or logout) reloads.
        if (handledUiState != null && handledUiState != state) refresh()
        // For example, a screen opened logged out is stored here; a login brings a different state
        // and reloads; the same state arriving again reloads nothing.
        handledUiState = state
    }

    fun selectTab(tab: BookmarkTab) {
        // Writes selectedTab only; tabState and tab are separate flows.
        selectedTab.value = tab
    }

    fun loadMoreProviders() {
        viewModelScope.launch {
            // Past the last page nothing loads, so no spinner is shown.
            loadingState.value = providerBookmarks.value.size < providerCount.value
            // Passes the last loaded total from selectedCount, a page size of 30 and the current
            // search.
            providers.emit(PaginationAction.LoadMore(selectedCount.value, 30, bookmarkSearches.first()))
        }
    }

    fun loadMorePlans() {
        viewModelScope.launch {
            // Applies the same test to plans against planCount; the page size is 10 and
            // remoteCount is the first argument.
            planLoadingState.value = planBookmarks.value.size < planCount.value
            plans.emit(PaginationAction.LoadMore(remoteCount.value, 10, bookmarkSearches.first()))
        }
    }

    fun removeProviderBookmark(providerId: Int) {
        // Logged before the request, so the removal event is sent even if the request fails.
        logRemoveBookmark("Bookmark_Hotel_List_Undated")
        viewModelScope.launch {
            // Sends the provider id as a string with no plan id, unlike removePlanBookmark.
            when (val result = removeBookmarkUseCase.fetchBookmarkPlans(providerId.toString(), null)) {
                is ApiResults.Success -> {
                    // Copies the matching loaded provider into providerItems before the counter
                    // bump, so the recomputed providerBookmarks drops it; if the provider isn't
                    // loaded, nothing is added but the count still falls.
                    providerItems.addAll(providerBookmarks.value.filter { it.id == providerId })
                    selectedItems.update { (it - providerId).toImmutableSet() }
                    // This bump makes providerBookmarks recompute and providerCount drop by one.
                    deselectedCount.update { it + 1 }
                }
                is ApiResults.Failure -> uiEvents.emit(BookmarkEvent.RemoveFailed(result.error))
            }
        }
    }

    fun removePlanBookmark(bookmarkId: Int, planId: String) {
        logRemoveBookmark("Bookmark_Plan_List_Undated")
        viewModelScope.launch {
            when (val result = removeBookmarkUseCase.fetchBookmarkPlans(bookmarkId.toString(), planId)) {
                is ApiResults.Success -> {
                    // Must come before the localCount bump that re-runs planBookmarks; a provider
                    // left with no plans disappears from the list.
                    planItems.add(bookmarkId to planId)
                    localCount.update { it + 1 }
                }
                is ApiResults.Failure -> uiEvents.emit(BookmarkEvent.RemoveFailed(result.error))
            }
        }
    }

    /**
     * Goes through logErrorBusy, so it also toggles the tab row, the bottom bar and submit's
     * guard.
     */
    fun setIsShowCheckedBox(value: Boolean) = logErrorBusy(value)

    fun setIsAllChecked(value: Boolean) {
        confirmPending.value = value
    }

    fun setSelectedItems(items: ImmutableSet<Int>) {
        selectedItems.value = items
    }

    fun setUserDeselectedItems(items: ImmutableSet<Int>) {
        deselectedItems.value = items
    }

    /**
     * Writes currentPage through cancelBookmarking.
     */
    fun setCurrentSelectedNum(value: Int) = cancelBookmarking(value)

    fun setIsAutoSelectedNextPage(value: Boolean) {
        canSubmit.value = value
    }

    companion object {
        @JvmStatic
        fun logRemoveBookmark(pageName: String) {
            AnalyticsManager.log(
                BookmarkAnalyticsEvent(
                    "Account",
                    pageName,
                    BookmarkActionType.REMOVE,
                    if (pageName == "Bookmark_Hotel_List_Undated") BookmarkType.PROVIDER else BookmarkType.PLAN
                )
            )
        }
    }
}
