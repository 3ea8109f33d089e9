/*
 * Renders the room detail screen from the view model's RoomScreenState: a loading view, an error
 * with no content, or the loaded room section plus two optional bottom sheets. The Error and
 * Loaded states copy their error into errorState, and the effect at the end reacts whenever that
 * value changes. The sort and bonus sheets are driven by caller-owned boolean flags: a tap sets a
 * flag, and the sheet's result or dismiss clears it. Dates, guests, nights, sort order and plan
 * filters arrive as State objects read here, so a change in any of them recomposes the screen.
 */
package app.provider

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.profile.models.BranoNex
import app.profile.models.UserInfo
import app.rpc.args.SearchNavigation
import app.network.headers.FeatureFlags
import app.network.headers.isBoosted
import app.promotion.ui.BranoNexDetailBottomSheet
import app.promotion.ui.PointBreakdownState
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration
import java.time.LocalDate
import com.ramcosta.composedestinations.spec.Direction
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import roomdetail.ShowLoadingView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RoomDetailContent(
    roomDetail: BranoNex?,
    roomId: Long,
    providerName: String,
    roomCode: String,
    isDated: Boolean,
    navigator: SearchNavigation,
    onEvent: (Direction) -> Unit,
    sortSheetSheetState: SheetState,
    uiStateSource: State<RoomScreenState>,
    errorState: MutableState<TravelError?>,
    roomNameState: State<String>,
    roomInfoList: State<ChipFilterState>,
    sortOrderSource: State<SortOrderBasis>,
    filterInfoSource: State<PlanState>,
    pointBreakdownState: State<PointBreakdownState>,
    userInfoState: State<UserInfo?>,
    dateInfoSource: State<Pair<LocalDate, LocalDate>>,
    guestsSource: State<Guests>,
    nightSource: State<Duration>,
    viewModel: RoomViewModel,
    showSortModalSheet: MutableState<Boolean>,
    showBonusSheet: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    localLazyListState: LazyListState,
    bonusSheetState: SheetState,
    scope: CoroutineScope,
    context: Context,
    snackbarHostState: SnackbarHostState,
    showBookingProgress: MutableState<Boolean>
) {
    // The Error branch draws nothing itself and relies on the error effect below to surface the
    // problem.
    when (val uiState = uiStateSource.value) {
        is RoomScreenState.Loading -> ShowLoadingView(
            modifier = Modifier.testTag("roomDetailRoomInfoStateLoadingView")
        )

        is RoomScreenState.Error -> errorState.value = uiState.error

        is RoomScreenState.Loaded -> {
            // A loaded state still carries an error field; a null here clears any earlier error,
            // which also restarts the error effect.
            errorState.value = uiState.error
            // The bookmark and chip handlers (the code's FilterSelectionHandler, pending: its
            // emitters need another view model's use cases) go to the view model's own; it keeps
            // no chip filters, so a chip tap has nothing to remove.
            val addBookmark: (Int) -> Unit = viewModel::addBookmark
            val removeBookmark: (Int) -> Unit = viewModel::removeBookmark
            val onFilterChipClick: (BaseFilter.Filter.Standalone) -> Unit = {}
            // Opens the sort modal sheet
            val showSortSheet = remember { { showSortModalSheet.value = true } }

            // Opens the bonus detail modal sheet
            val onBonusClick = remember { { showBonusSheet.value = true } }
            // Each tap launches a new PointBreakdownEmitter in scope for the tapped breakdown.
            // Unlike the two remembered sheet lambdas above, which keep one instance and the first
            // flag state they saw, this lambda is rebuilt on every recomposition.
            val onPointInfoClick: (PointBreakdownMaterial) -> Unit = { scope.launch { PointBreakdownEmitter(viewModel, it).emit() } }
            val onPlanDisplayed = viewModel::onPlanDisplayed
            // The chip list is converted to an immutable list on each recomposition; showPoints
            // depends on FeatureFlags.isBoosted for the current user info, which may be null;
            // booking taps go to navigateToFilter.
            RoomInfoSection(
                branoNex = roomDetail,
                roomId = roomId,
                providerName = providerName,
                roomName = roomNameState.value,
                roomCode = roomCode,
                roomInfo = uiState.room,
                chipFilters = roomInfoList.value.toImmutableList(),
                planSortOrder = sortOrderSource.value,
                planState = filterInfoSource.value,
                pointBreakdownState = pointBreakdownState.value,
                isDated = isDated,
                showPoints = FeatureFlags.isBoosted(userInfoState.value),
                dates = dateInfoSource.value,
                guests = guestsSource.value,
                days = nightSource.value,
                addBookmark = addBookmark,
                removeBookmark = removeBookmark,
                onFilterChipClick = onFilterChipClick,
                onOrderingClick = showSortSheet,
                onBonusClick = onBonusClick,
                navigator = navigator,
                navigateTo = onEvent,
                onPointInfoClick = onPointInfoClick,
                onPlanDisplayed = onPlanDisplayed,
                toBooking = navigator::navigateToFilter,
            )
            // The sheet marks the current sort order as selected and stays open until its callback
            // clears the flag.
            if (showSortModalSheet.value) {
                SortBottomSheet(
                    selectedSortType = sortOrderSource.value,
                    sheetState = sortSheetSheetState,
                    modifier = Modifier.testTag("roomDetailSortBottomSheet"),
                ) { order ->
                    showSortModalSheet.value = false
                    // A null order only closes the sheet; a non-null one is passed on to
                    // onSortOrderChange.
                    order?.let(viewModel::onSortOrderChange)
                }
            }

            // Needs both the flag and a non-null roomDetail; with the flag set but no detail,
            // nothing shows and the flag stays true, so the sheet appears once roomDetail arrives.
            if (showBonusSheet.value && roomDetail != null) {
                val bonusData = roomDetail
                // Each level and rate is passed as a default plus a boosted override, min and max
                // rates likewise; onDismiss comes from BottomSheetLaunchAction over scope, the
                // sheet state and the flag.
                BranoNexDetailBottomSheet(
                    sheetState = bonusSheetState,
                    bonusCount = bonusData.bonusLevel,
                    bonusCountOverride = bonusData.boostedLevel,
                    points = bonusData.bookingCount,
                    defaultRate = bonusData.bonusPointRate,
                    rateOverride = bonusData.boostedPointRate,
                    boostedReason = bonusData.boostedReason,
                    date = bonusData.boostedEndDate,
                    link = bonusData.link,
                    hasCustomRate = bonusData.isBoosted,
                    pointInfo = bonusData.bonusImage?.branoNexImage,
                    fallbackMinRate = bonusData.bonusMinPointRate,
                    fallbackMaxRate = bonusData.bonusMaxPointRate,
                    minRateOverride = bonusData.boostedMinPointRate,
                    maxRateOverride = bonusData.boostedMaxPointRate,
                    toDefaultWebView = navigator::navigateToHotelDetail,
                    onDismiss = BottomSheetLaunchAction(scope, bonusSheetState, showBonusSheet),
                    modifier = Modifier.testTag("roomDetailBranoNexDetailBottomSheet")
                )
            }
        }
    }

    // Keyed on the error value, so every change, including back to null, cancels the previous run
    // and starts TravelErrorDialogEffect again in this effect's scope; it receives errorState
    // itself, not a snapshot.
    LaunchedEffect(errorState.value) {
        TravelErrorDialogEffect(context, snackbarHostState, viewModel, errorState, showBookingProgress).invoke(this)
    }
}
