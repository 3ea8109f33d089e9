/*
 * Captures the screen's state objects and callbacks at construction and, when invoked with
 * padding, draws the screen inside a TravelSurface by building a ScreenContentLambda from that
 * padding and the captured values and invoking it at once. The class adds no logic of its own; it
 * only fixes the argument order and the surface around the content. Since every field is
 * read-only, a new value for any of them needs a new instance.
 */
package app.provider

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.profile.models.BranoNex
import app.profile.models.LoginState
import java.time.Duration
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.coroutines.CoroutineScope
import provider.data.HometownTaxSetting
import provider.data.MobileBanner

/**
 * Screen content drawn inside a TravelSurface.
 */
class ComposableScreenLambda(
    val uiState: ErrorState,
    val currentUser: LoginState,
    val visibleKeys: Int,
    val isRorAvailable: Boolean,
    val duration: Duration,
    val session: Pair<*, *>,
    val guests: Guests,
    val isAffiliateResult: Boolean,
    val isAffiliateVisible: Boolean,
    val hometownTaxSetting: HometownTaxSetting,
    val mobileBanner: MobileBanner,
    val branoNex: BranoNex,
    val mapAction: (Any?) -> Unit,
    val serviceAction: () -> Unit,
    val onFilterSelection: (Any?) -> Unit,
    val onSettlementResult: (Any?, Any?) -> Unit,
    val onRoomBooking: (Int, Int?, Int?, String) -> Unit,
    val onItemSelected: (Int?) -> Unit,
    val onStayAction: (Any?) -> Unit,
    val onStayListAction: (Any?, Any?, Any?) -> Unit,
    val onSettlementAction: (Any?, Any?, Any?, Any?) -> Unit,
    val onFilterChange: (Any?) -> Unit,
    val onServiceTypeFilter: (Any?) -> Unit,
    val onBrowse: (Any?) -> Unit,
    val lazyListState: LazyListState,
    val onAffiliateResult: (Any?, Any?) -> Unit,
    val canRetry: Boolean,
    val sortOrderBasis: SortOrderBasis,
    val sheetState: SheetState,
    val context: Context,
    val snackbarHostState: SnackbarHostState,
    val onBrowseAction: () -> Unit,
    val resultState: MutableState<*>,
    val position: Int,
    val label: String,
    val browseState: MutableState<*>,
    val onHotelListAction: (Any?) -> Unit,
    val selectionState: MutableState<*>,
    val coroutineScope: CoroutineScope,
    val onEvent: (Any?) -> Unit,
) {
    // Being composable, this must be called from a composition; each recomposition of this body
    // builds a new ScreenContentLambda from the same captured fields.
    @Composable
    operator fun invoke(it: PaddingValues) {
        TravelSurface {
            // Arguments are positional and must follow ScreenContentLambda's parameter order, with
            // the padding first; many neighbours share a type, such as the (Any?) -> Unit
            // callbacks, the four Boolean flags and the three MutableState values, so a swap would
            // still compile while wiring a callback, flag or state to the wrong slot.
            ScreenContentLambda(
                it,
                uiState,
                currentUser,
                visibleKeys,
                isRorAvailable,
                duration,
                session,
                guests,
                isAffiliateResult,
                isAffiliateVisible,
                hometownTaxSetting,
                mobileBanner,
                branoNex,
                mapAction,
                serviceAction,
                onFilterSelection,
                onSettlementResult,
                onRoomBooking,
                onItemSelected,
                onStayAction,
                onStayListAction,
                onSettlementAction,
                onFilterChange,
                onServiceTypeFilter,
                onBrowse,
                lazyListState,
                onAffiliateResult,
                canRetry,
                sortOrderBasis,
                sheetState,
                context,
                snackbarHostState,
                onBrowseAction,
                resultState,
                position,
                label,
                browseState,
                onHotelListAction,
                selectionState,
                coroutineScope,
                onEvent,
            )()
        }
    }
}
