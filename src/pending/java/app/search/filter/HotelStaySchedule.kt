/*
 * One function object stands in for several callbacks, chosen by an integer case. Case 0 saves a
 * recent search together with its navigation. Cases 1 to 3 close a sort bottom sheet and apply a
 * new sort order for rooms, for a caller-supplied setter or for plans. Any other case adds access,
 * spot and attraction items to a lazy list. Each secondary constructor stores its arguments in the
 * seven untyped slots in its own order, and invoke casts them back by position, so a constructor's
 * slot order and its branch must change together.
 */
package app.search.filter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import app.preview.AccessInfoItem
import app.preview.ComposableLambdaHolder
import app.preview.LeisureSpotsItem
import app.preview.NearbyAttrItem
import app.provider.PlanDetailViewModel
import app.provider.RoomListViewModel
import app.rpc.args.SearchNavigation
import app.search.navigation.RecentSearchNavigation
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.RecentSearch
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// caseIndex picks the handler that invoke runs; the other slots hold that handler's captured values.
@OptIn(ExperimentalMaterial3Api::class)
class HotelStaySchedule private constructor(

    private val caseIndex: Int,

    private val first: Any?,

    private val second: Any?,

    private val third: Any?,

    private val fourth: Any?,

    private val fifth: Any?,

    private val sixth: Any?,

    private val seventh: Any?,

) : (Any?) -> Unit {

    /**
     * Cases 1 and 3 use this constructor. Case 1 casts the view model to RoomListViewModel and
     * case 3 casts it to PlanDetailViewModel, so a caseIndex that doesn't match the view model's
     * type fails with a ClassCastException when invoked.
     */
    constructor(

        sheetState: SheetState,

        selectedSortOrder: SortOrderBasis?,

        viewModel: ViewModel,

        scope: CoroutineScope,

        showBottomSheet: MutableState<Boolean>,

        currentSortOrder: State<SortOrderBasis?>,

        scrollState: LazyListState,

        caseIndex: Int,

    ) : this(caseIndex, sheetState, selectedSortOrder, viewModel, scope, showBottomSheet, currentSortOrder, scrollState)



    /**
     * This constructor fixes case 2, and its slot order differs from the other sheet constructor:
     * scope goes third, showBottomSheet fourth, scrollState fifth, then sortOrder and setSortType.
     */
    constructor(

        sheetState: SheetState,

        selectedSortOrder: SortOrderBasis?,

        sortOrder: SortOrderBasis,

        setSortType: (SortOrderBasis) -> Unit,

        scope: CoroutineScope,

        showBottomSheet: MutableState<Boolean>,

        scrollState: LazyListState,

    ) : this(2, sheetState, selectedSortOrder, scope, showBottomSheet, scrollState, sortOrder, setSortType)



    /**
     * Arguments are stored out of parameter order: dated filters go in slot three, highlighted
     * areas in four, the navigator in five and chip filters in six. Branch 0 reads them back from
     * those slots.
     */
    constructor(

        resetNavState: () -> Unit,

        homeViewModel: HomeViewModel,

        chipFilters: State<ImmutableList<*>?>,

        hotelListDatedFilters: State<ImmutableList<*>?>,

        navigator: SearchNavigation,

        setNavState: (Any?) -> Unit,

        highlightedAreas: State<*>,

    ) : this(0, resetNavState, homeViewModel, hotelListDatedFilters, highlightedAreas, navigator, chipFilters, setNavState)



    /**
     * This constructor fixes case 4, which the else branch handles. Slots hold the two lists, then
     * access info, address, scope, modifier and snackbar host.
     */
    constructor(

        leisureSpots: ImmutableList<*>,

        nearbyAttractions: ImmutableList<*>,

        commonModifier: Modifier,

        accessInfo: String,

        address: String,

        scope: CoroutineScope,

        hostState: SnackbarHostState,

    ) : this(4, leisureSpots, nearbyAttractions, accessInfo, address, scope, commonModifier, hostState)



    /**
     * Case 0 expects a RecentSearch, the else branch expects a LazyListScope, and cases 1 to 3
     * ignore the argument.
     */
    override fun invoke(argument: Any?) {

        when (caseIndex) {

            0 -> {

                val search = argument as RecentSearch

                val resetNavState = this.first as () -> Unit

                val chipFilters = this.sixth as State<ImmutableList<*>?>

                val hotelListDatedFilters = this.third as State<ImmutableList<*>?>

                val navigator = this.fifth as SearchNavigation

                val setNavState = this.seventh as (Any?) -> Unit

                val highlightedAreas = this.fourth as State<*>

                // The navigation state is reset before the check, so it is reset even when nothing
                // gets saved.
                resetNavState()

                // If either list is null or empty, no recent search is saved and no navigation
                // object is built.
                if (!chipFilters.value.isNullOrEmpty() && !hotelListDatedFilters.value.isNullOrEmpty()) {

                    // The check above has just found this value non-null and non-empty.
                    val datedFilters = hotelListDatedFilters.value!!

                    val filter = search.filter

                    val homeViewModel = this.second as HomeViewModel

                    homeViewModel.saveRecentSearch(
                        datedFilters,
                        filter,
                        RecentSearchNavigation(search, navigator, homeViewModel, setNavState, highlightedAreas, 3)
                    )

                }

            }

            1 -> {

                // Runs when the sheet's hide finishes: close it and apply the chosen sort order if it changed.
                val sheetState = this.first as SheetState

                val scope = this.fourth as CoroutineScope

                val showBottomSheet = this.fifth as MutableState<Boolean>

                val roomSortOrder = this.sixth as State<SortOrderBasis?>

                val scrollState = this.seventh as LazyListState

                // The sheet flag clears only once the state reports the sheet hidden; while the
                // sheet is still visible the flag stays true.
                if (!sheetState.isVisible) showBottomSheet.value = false

                (this.second as SortOrderBasis?)?.takeIf { it != roomSortOrder.value }?.let { sortType ->

                    val viewModel = this.third as RoomListViewModel

                    // The sort type is set before the trigger fires, so the refresh runs with the
                    // new order. A null selection, or one equal to the current order, skips this
                    // whole block.
                    viewModel.sortType.value = sortType

                    viewModel.refreshTrigger.tryEmit(Unit)

                    // invoke itself does not suspend, so scrolling back to the first item runs in
                    // its own coroutine on the captured scope.
                    scope.launch {

                        scrollState.animateScrollToItem(0)

                    }

                }

            }

            2 -> {

                val sheetState = this.first as SheetState

                val sortOrder = this.sixth as SortOrderBasis

                val setSortType = this.seventh as (SortOrderBasis) -> Unit

                val scope = this.third as CoroutineScope

                val showBottomSheet = this.fourth as MutableState<Boolean>

                val scrollState = this.fifth as LazyListState

                // Unlike cases 1 and 3, this branch compares against a plain sortOrder captured at
                // construction, not a State, so it sees the value from when this object was built.
                if (!sheetState.isVisible) showBottomSheet.value = false

                (this.second as SortOrderBasis?)?.takeIf { it != sortOrder }?.let { sortType ->

                    setSortType(sortType)

                    scope.launch {

                        scrollState.animateScrollToItem(0)

                    }

                }

            }

            3 -> {

                val sheetState = this.first as SheetState

                val scope = this.fourth as CoroutineScope

                val showBottomSheet = this.fifth as MutableState<Boolean>

                val planSortOrder = this.sixth as State<SortOrderBasis?>

                val scrollState = this.seventh as LazyListState

                // This branch does the same steps as case 1, but for the plan detail view model.
                if (!sheetState.isVisible) showBottomSheet.value = false

                (this.second as SortOrderBasis?)?.takeIf { it != planSortOrder.value }?.let { sortType ->

                    val viewModel = this.third as PlanDetailViewModel

                    viewModel.sortType.value = sortType

                    viewModel.refreshTrigger.tryEmit(Unit)

                    scope.launch {

                        scrollState.animateScrollToItem(0)

                    }

                }

            }

            else -> {

                val lazyListScope = argument as LazyListScope

                val leisureSpots = this.first as ImmutableList<*>

                val nearbyAttractions = this.second as ImmutableList<*>

                val commonModifier = this.sixth as Modifier

                val accessInfo = this.third as String

                val address = this.fourth as String

                val scope = this.fifth as CoroutineScope

                val hostState = this.seventh as SnackbarHostState

                // The access item is always added first, whatever the lists hold.
                lazyListScope.item {

                    AccessInfoItem(

                        commonModifier,

                        accessInfo,

                        address,

                        scope,

                        hostState

                    )

                }

                // Leisure spots get an item only when the list has entries.
                if (!leisureSpots.isEmpty()) {

                    lazyListScope.item {

                        LeisureSpotsItem(

                            leisureSpots,

                            commonModifier

                        )

                    }

                }

                if (!nearbyAttractions.isEmpty()) {

                    // The separator is added only together with the nearby attractions, directly
                    // before them.
                    lazyListScope.item(content = ComposableLambdaHolder.separator)

                    lazyListScope.item {

                        NearbyAttrItem(

                            nearbyAttractions,

                            commonModifier

                        )

                    }

                }

                // The footer always comes last; with both lists empty, the list gets just the
                // access item and the footer.
                lazyListScope.item(content = ComposableLambdaHolder.footer)

            }

        }

    }

}
