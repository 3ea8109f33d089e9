package app.bookmark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.auth.session2.UserStateController
import app.flow2.LoginSession
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.search.BookmarkSearchUseCase
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.BookmarkActionType
import jp.co.valvilio.travel.andro.analytics.core.BookmarkEvent
import jp.co.valvilio.travel.andro.analytics.core.BookmarkType
import jp.co.valvilio.travel.andro.common.utils.pagination.paginationFlow
import search.cache.ApiProvider
import we.I_2
import we.r0_2
import ze.C_2
import ze.F0_2
import ze.G0_2
import ze.N0_2
import ze.l_2
import ze.x_2
import ze.y0_2

class BookmarkViewModel(
    initialTab: BookmarkTab,
    val loginUseCase: LoginSession,
    val clearFiltersCacheUseCase: ApiProvider,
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

    /**
     * Both providerListState and planListState are derived from this one source, so a single
     * emission here reaches both lists.
     */
    val refreshEvents = x_2.b(1, 6, null)

    val bookmarkFlow: F0_2 = bookmarkRepository.searchState
    val userEventsFlow: F0_2 = getUserEventsUseCase.repository.userEvents
    val userInfoState = x_2.C(
        C_2(x_2.m(getUserInfoUseCase.repository.userInfo), MapUserInfo(this, null), 4),
        viewModelScope, N0_2.a, null
    )

    /**
     * InitialUiEvent is pushed once at construction, before this class emits any other UI event.
     */
    val uiEvents = x_2.b(1, 6, null).also { it.b(InitialUiEvent) }

    val selectedTab = x_2.c(initialTab)

    val bookmarkSearches = x_2.m(getBookmarkSearchUseCase.repository.bookmarkSearches)

    val loadingState = x_2.c(false)
    val loading = F0_2(loadingState)
    val pageNumber = x_2.c(0)
    val isRefreshing = x_2.c(false)
    val visibleCount = x_2.c(0).also { VisibleCountCollector(this, null) }
    val selectedCount = x_2.c(0).also { SelectedCountCollector(this, null) }
    val deselectedCount = x_2.c(0)
    val totalSelectable = x_2.C(
        G0_2(y0_2(arrayOf<l_2>(selectedCount, deselectedCount), null, CombineCounts(4, null, 1))),
        viewModelScope,
        N0_2.b,
        0
    )

    val planLoadingState = x_2.c(false)
    val planLoading = F0_2(planLoadingState)
    val planPageNumber = x_2.c(0)
    val isPlanRefreshing = x_2.c(false)
    val remoteCount = x_2.c(0).also { RemoteCountCollector(this, null) }
    val localCount = x_2.c(0)
    val combinedCount = x_2.C(
        G0_2(y0_2(arrayOf<l_2>(remoteCount, localCount), null, CombineCounts(4, null, 0))),
        viewModelScope,
        N0_2.b,
        0
    )
    /**
     * Read once at construction, so later remote-config changes do not update this value.
     */
    val bookmarkSearchEnabled = firebaseRemoteConfigRepository.getBoolean("bookmarkSearchEnabled")
    val tabState = x_2.c(BookmarkTab.PROVIDER)
    val tab = x_2.C(tabState, viewModelScope, N0_2.b, BookmarkTab.PROVIDER)
    val confirmPending = x_2.c(true)
    val confirmPendingFlow = x_2.C(confirmPending, viewModelScope, N0_2.b, true)

    val isBusy = x_2.c(false)
    val isBusyFlow = x_2.C(isBusy, viewModelScope, N0_2.b, false)

    val selectedItems = x_2.c(emptySet<Any?>())
    val selectedItemsFlow = x_2.C(selectedItems, viewModelScope, N0_2.b, emptySet<Any?>())
    val deselectedItems = x_2.c(emptySet<Any?>())
    val deselectedItemsFlow = x_2.C(deselectedItems, viewModelScope, N0_2.b, emptySet<Any?>())

    val currentPage = x_2.c(0)
    val currentPageFlow = x_2.C(currentPage, viewModelScope, N0_2.b, 0)

    val canSubmit = x_2.c(true)
    val canSubmitFlow = x_2.C(canSubmit, viewModelScope, N0_2.b, true)

    /**
     * The default cap of 60 matches the upper bound submit applies.
     */
    val maxSelectable = x_2.c(60)
    val maxSelectableFlow = x_2.C(maxSelectable, viewModelScope, N0_2.b, 60)

    /**
     * Initializers run in declaration order, so the properties declared below this block are not
     * yet assigned when this launch call runs.
     */
    init {
        I_2.p(viewModelScope, null, null, InitialLoad(this, null), 3)
    }

    val providerItems = ArrayList<Any?>()
    val providerPagination = paginationFlow(items = providerItems, pageLoad = ProviderPageLoader(this, null))
    val providers = providerPagination.first
    val providerListState = x_2.C(
        x_2.E(refreshEvents, RefreshLatest(null, this, 4)), viewModelScope, N0_2.b, LoadingState2
    )

    val planItems = ArrayList<Any?>()
    val planPagination = paginationFlow(items = planItems, pageLoad = PlanPageLoader(this, null))
    val plans = planPagination.first
    val planListState = x_2.C(
        x_2.E(refreshEvents, RefreshLatest(null, this, 5)), viewModelScope, N0_2.b, ItemKeyFunctions
    )

    fun launchTask(): r0_2 {
        return I_2.p(viewModelScope, null, null, LaunchedTask(this, null), 3)
    }

    // Resets the selection state unless an operation is in progress.
    fun submit() {
        // While isBusy is true the whole reset is skipped and every selection state keeps its
        // value.
        if (!(isBusy.value as Boolean)) {
            val selected = g2_2.e0(emptySet<Any?>())
            do {
                val current = selectedItems.value
            } while (!selectedItems.i(current, selected))
            val deselected = g2_2.e0(emptySet<Any?>())
            do {
                val current = deselectedItems.value
            } while (!deselectedItems.i(current, deselected))
            // confirmPending goes back to true, its initial value.
            do {
                val current = confirmPending.value
            } while (!confirmPending.i(current, true))
            // Resets currentPage to 0.
            cancelBookmarking(0)
            do {
                val current = canSubmit.value
            } while (!canSubmit.i(current, true))
            // Caps at 60: a selectedCount of 75 gives 60, and 12 gives 12.
            maxSelectable.k(null, minOf(60, (selectedCount.value as Number).toInt()))
        }
    }

    // Stores the value with a compare-and-set retry loop.
    fun cancelBookmarking(value: Int) {
        do {
            val current = currentPage.value
        } while (!currentPage.i(current, value))
    }

    // Stores the value with a compare-and-set retry loop.
    fun logErrorBusy(value: Boolean) {
        do {
            val current = isBusy.value
        } while (!isBusy.i(current, value))
    }

    companion object {
        /**
         * Lets Java call this as a static method without going through Companion.
         */
        @JvmStatic
        fun logRemoveBookmark(pageName: String) {
            AnalyticsManager.log(
                BookmarkEvent(
                    "Account",
                    pageName,
                    BookmarkActionType.REMOVE,
                    if (pageName == "Bookmark_Hotel_List_Undated") BookmarkType.PROVIDER else BookmarkType.PLAN
                )
            )
        }
    }
}
