/*
 * Lays out the room detail screen body: a full-size TravelSurface inset by the scaffold's inner
 * padding, with RoomDetailContent as its only content. Apart from innerPadding, no parameter is
 * read here; each one is forwarded unchanged to RoomDetailContent. The screen's states, sheet
 * states, coroutine scopes and view model are therefore owned by the caller and shared with that
 * composable.
 */
package app.provider

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.profile.models.BranoNex
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import app.profile.models.UserInfo
import app.promotion.ui.PointBreakdownState
import com.ramcosta.composedestinations.spec.Direction
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.Guests

/**
 * The opt-in is needed because the signature takes Material3 SheetState values, which are marked
 * experimental; without it the compiler flags this declaration.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProviderScreenContent2(
    innerPadding: PaddingValues,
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
    // Padding comes before fillMaxSize, so the surface fills only the area left inside the inner
    // padding. Arguments are passed by position, so RoomDetailContent must declare its parameters
    // in exactly this order. The two CoroutineScope parameters (coroutineScope and scope) share a
    // type, as do the two SheetState ones, so a swap between them would still compile.
    TravelSurface(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        content = {
            RoomDetailContent(
                roomDetail,
                roomId,
                providerName,
                roomCode,
                isDated,
                navigator,
                onEvent,
                sortSheetSheetState,
                uiStateSource,
                errorState,
                roomNameState,
                roomInfoList,
                sortOrderSource,
                filterInfoSource,
                pointBreakdownState,
                userInfoState,
                dateInfoSource,
                guestsSource,
                nightSource,
                viewModel,
                showSortModalSheet,
                showBonusSheet,
                coroutineScope,
                localLazyListState,
                bonusSheetState,
                scope,
                context,
                snackbarHostState,
                showBookingProgress
            )
        }
    )
}
