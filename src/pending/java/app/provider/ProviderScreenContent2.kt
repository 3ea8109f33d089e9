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

/**
 * Wraps RoomDetailContent in a surface and passes every argument through unchanged, in the same
 * order. The call is positional and many parameters share the types State<Any?> or
 * MutableState<Any?>, so a swap still compiles; keep both parameter lists in step.
 */
@Composable
internal fun ProviderScreenContent2(
    innerPadding: PaddingValues,
    state: BranoNex,
    visible: Long,
    reviewer: String,
    onClick: String,
    isDated: Boolean,
    config: SearchNavigation,
    onAction: (Any?) -> Unit,
    navigator: X.s5_2,
    selectedIndexState: State<Any?>,
    expandedStates: MutableState<Any?>,
    actionLoadingState: State<Any?>,
    seasonOptions: State<Any?>,
    menuExpandedState: State<Any?>,
    filteredUsageItems: State<Any?>,
    typeOptions: State<Any?>,
    schemesState: State<Any?>,
    billingItems: State<Any?>,
    tabItems: State<Any?>,
    isSeoMode: State<Any?>,
    vm: RoomViewModel,
    isLoggedInState: MutableState<Any?>,
    selectedTypeIndex: MutableState<Any?>,
    scope: CoroutineScope,
    listState: F.S_2,
    sheetState: X.s5_2,
    coroutineScope: CoroutineScope,
    context: Context,
    hostState: X.L6_2,
    onSubscribeCheckResult: MutableState<Any?>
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
