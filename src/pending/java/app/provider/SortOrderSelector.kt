/*
 * Builds the callback that a sort sheet invokes with the chosen order. The callback hides the
 * sheet in the given scope, and once that hide job ends it hands the choice, together with every
 * tab's sort order and list scroll state, to FilterScreenContent. The function itself is not
 * composable and only captures the states passed in.
 */
package app.provider

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.bookmark.BookmarkTab
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is required because SheetState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SortOrderSelector(
    scope: CoroutineScope,
    sortSheetState: SheetState,
    viewModel: ProviderDetailViewModel,
    showSortBottomSheetState: MutableState<Boolean>,
    selectedTabState: State<BookmarkTab?>,
    yadoNewsSortOrderState: State<SortOrderBasis>,
    yadoNewsScrollState: F.S_2,
    currentRoomPlanTabState: State<RoomPlanTab>,
    roomSortOrderState: State<SortOrderBasis>,
    roomPlanScrollState: F.S_2,
    planSortOrderState: State<SortOrderBasis>,
    reviewSortOrderState: State<SortOrderBasis>,
    reviewScrollState: F.S_2,
): (SortOrderBasis) -> Unit =
    { doSort ->
        // 画面を更新
        scope.launch {
            // シートを非表示にする
            sortSheetState.hide()
        }.invokeOnCompletion {
            // invokeOnCompletion runs whether the hide finishes or is cancelled, so the sort is
            // applied even if the sheet animation is interrupted. The handler is not a coroutine,
            // so this call cannot suspend.
            FilterScreenContent(
                sortBottomSheetState = sortSheetState,
                doSort = doSort,
                viewModel = viewModel,
                coroutineScope = scope,
                showSortBottomSheetState = showSortBottomSheetState,
                selectedTabState = selectedTabState,
                yadoNewsSortOrderBasisState = yadoNewsSortOrderState,
                yadoNewsLazyListState = yadoNewsScrollState,
                currentRoomPlanTabState = currentRoomPlanTabState,
                roomSortOrderBasisState = roomSortOrderState,
                roomPlanLazyListState = roomPlanScrollState,
                planSortOrderBasisState = planSortOrderState,
                reviewSortOrderBasisState = reviewSortOrderState,
                reviewsLazyListState = reviewScrollState,
            )
        }
    }
