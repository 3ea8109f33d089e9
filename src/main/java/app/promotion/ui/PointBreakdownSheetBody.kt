/*
 * Lays out the point breakdown sheet as a modal header above a scaffold that hosts the breakdown
 * content and its snackbars. The header's measured height is written into dragState, and that same
 * state is passed down to the content as its header height, so the content recomposes after the
 * header is laid out. containerSizeState is only read here, and it is halved to lift the snackbar
 * host. The scaffold's padding values are handed to the content when it is invoked.
 */
package app.promotion.ui

import app.R
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold

/**
 * Content of the point breakdown modal bottom sheet.
 */
class PointBreakdownSheetBody(
    private val onClose: () -> Unit,
    private val density: Density,
    private val dragState: MutableIntState,
    private val containerSizeState: MutableIntState,
    private val snackbarHostState: SnackbarHostState,
    private val uiState: PointBreakdownState,
    private val onTrackingWebView: (TrackingWebViewData) -> Unit,
    private val onDefaultWebView:(DefaultWebViewData)->Unit,
    private val errorState: MutableState<TravelError?>,
    private val context: Context,
    private val onRetry: () -> Unit,) {
    /**
     * The position callback is remembered, so the same lambda instance is kept across
     * recompositions. On each layout it stores the header's pixel height in dragState, replacing
     * any earlier value, and dismissing the header calls onClose.
     */
    @Composable
    operator fun ColumnScope.invoke() {

        // resolve modal header
        TravelModalHeader(
            onDismiss = onClose,
            headlineText = stringResource(R.string.promotion_bottomSheet_pointBreakdown_bottomSheet_title),
            modifier = Modifier
                .onGloballyPositioned(
                    remember {
                        { coordinates: LayoutCoordinates -> dragState.intValue = coordinates.size.height }
                    }
                )
                .testTag("pointBreakdownBottomSheetModalHeader")
        )
        // The integer halving happens in pixels, before the dp conversion: a 1201 px container
        // gives 600 px, which becomes 300 dp at density 2.0. A zero size leaves no bottom padding.
        val height = with(density) { (containerSizeState.intValue / 2).toDp() }
        // The snackbar is padded up by that half-height so it appears near the middle of the
        // container. snackbarHostState is the same host the content uses for error snackbars.
        TravelScaffold(
            snackbarHost = {

                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.padding(bottom = height),
                    snackbar = { data ->
                        Snackbar(snackbarData = data)
                    }
                )
            },
            content = { paddingValues ->
                PointBreakdownContent2(
                    state = uiState,
                    onTrackingWebView = onTrackingWebView,
                    onDefaultWebView = onDefaultWebView,
                    errorState = errorState,
                    context = context,
                    snackbarHostState = snackbarHostState,
                    onRetry = onRetry,
                    headerHeightState = dragState
                )(paddingValues)
            }
        )
    }
}
