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
 * Wraps RoomDetailContent in a surface and passes every argument through unchanged, in the same
 * order. The call is positional and many parameters share the types State<Any?> or
 * MutableState<Any?>, so a swap still compiles; keep both parameter lists in step.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProviderScreenContent2(
    innerPadding: PaddingValues,
    state: BranoNex?,
    visible: Long,
    reviewer: String,
    onClick: String,
    isDated: Boolean,
    config: SearchNavigation,
    onAction: (Direction) -> Unit,
    navigator: SheetState,
    selectedIndexState: State<RoomScreenState>,
    expandedStates: MutableState<TravelError?>,
    actionLoadingState: State<String>,
    seasonOptions: State<ChipFilterState>,
    menuExpandedState: State<SortOrderBasis>,
    filteredUsageItems: State<PlanState>,
    typeOptions: State<PointBreakdownState>,
    schemesState: State<UserInfo?>,
    billingItems: State<Pair<LocalDate, LocalDate>>,
    tabItems: State<Guests>,
    isSeoMode: State<Duration>,
    vm: RoomViewModel,
    isLoggedInState: MutableState<Boolean>,
    selectedTypeIndex: MutableState<Boolean>,
    scope: CoroutineScope,
    listState: LazyListState,
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    context: Context,
    hostState: SnackbarHostState,
    onSubscribeCheckResult: MutableState<Boolean>
) {
    // Padding comes before fillMaxSize, so the surface fills only the space left inside
    // innerPadding.
    TravelSurface(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        content = {
            RoomDetailContent(
                state,
                visible,
                reviewer,
                onClick,
                isDated,
                config,
                onAction,
                navigator,
                selectedIndexState,
                expandedStates,
                actionLoadingState,
                seasonOptions,
                menuExpandedState,
                filteredUsageItems,
                typeOptions,
                schemesState,
                billingItems,
                tabItems,
                isSeoMode,
                vm,
                isLoggedInState,
                selectedTypeIndex,
                scope,
                listState,
                sheetState,
                coroutineScope,
                context,
                hostState,
                onSubscribeCheckResult
            )
        }
    )
}
