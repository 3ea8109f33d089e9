/*
 * Shows the point breakdown in a modal bottom sheet. The public composable passes its arguments to
 * an internal one, which keeps the sheet's remembered state (snackbar host, pending error, height
 * counters) and hands it, with the navigation callbacks and the current load state, to
 * PointBreakdownSheetBody to draw the body. PointBreakdownContent draws one breakdown as a padded
 * lazy list built by PointBreakdownLazyContent.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InternalPointBreakdownBottomSheet(
    pointBreakdownState: PointBreakdownState,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onActionButtonClicked: () -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // The load error the sheet's body reports (in its snackbar) once.
    val errorState = remember { mutableStateOf<TravelError?>(null) }
    val density = LocalDensity.current
    // Starts at 0 and is only handed to the sheet body here, so any update to it happens in that
    // body.
    val maxHeight = remember { mutableIntStateOf(0) }
    // Holds the sheet's measured height in pixels, written by onSizeChanged below. Because it
    // comes after statusBarsPadding in the chain, the height excludes the status bar inset.
    val rowHeight = remember { mutableIntStateOf(0) }
    // Keyed on Unit, so the logger runs once when the sheet enters composition and is not
    // restarted on recomposition. It receives the effect's coroutine scope.
    LaunchedEffect(Unit) {
        PointDetailAppearLogger(this)
    }

    val canvasLow = TravelTheme.colors.canvasLow
    // The caller's modifier is applied after the sheet's own layout modifiers
    val currentModifier = Modifier
        .fillMaxWidth()
        .statusBarsPadding()
        .onSizeChanged { rowHeight.intValue = it.height }
        .testTag("pointBreakdownBottomSheet")
        .then(modifier)

    // The drag handle is null, so the sheet shows no handle. onDismissRequest forwards straight to
    // the caller's onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = currentModifier,
        sheetState = sheetState,
        containerColor = canvasLow,
        dragHandle = null,
        content = {
            with(PointBreakdownSheetBody(
                onDismiss,
                density,
                maxHeight,
                rowHeight,
                snackbarHostState,
                pointBreakdownState,
                toTrackingWebView,
                toDefaultWebView,
                errorState,
                context,
                onActionButtonClicked
            )) { invoke() }
        }
    )
}

/**
 * Public entry point. With no state given, it shows the loading state. It always uses the default
 * Modifier, since it passes none down.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointBreakdownBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onActionButtonClicked: () -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    pointBreakdownState: PointBreakdownState = PointBreakdownLoadingState
) {
    InternalPointBreakdownBottomSheet(
        pointBreakdownState = pointBreakdownState,
        sheetState = sheetState,
        onDismiss = onDismiss,
        onActionButtonClicked = onActionButtonClicked,
        toTrackingWebView = toTrackingWebView,
        toDefaultWebView = toDefaultWebView,
    )
}

@Composable
internal fun PointBreakdownContent(
    breakdown: PointBreakdown,
    index: Int,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
) {
    val rowHeight = remember { mutableIntStateOf(index) }
    // The screen height in dp as a Float, not pixels. It is passed with density so the lazy
    // content can convert between the two.
    val listMaxHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    val density = LocalDensity.current

    LazyColumn(
        modifier = Modifier
            .padding(TravelTheme.spacing.medium2),
        content = PointBreakdownLazyContent(
            breakdown,
            rowHeight,
            toTrackingWebView,
            toDefaultWebView,
            density,
            listMaxHeight
        )
    )
}

/**
 * The preview for the PointBreakdownBottomSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun PreviewPointBreakdownBottomSheet() {
    // Uses the default loading state and no-op callbacks, so the preview shows only the loading
    // sheet.
    TravelTheme(
        content = {
            PointBreakdownBottomSheet(
                sheetState = rememberModalBottomSheetState(),
                onDismiss = {},
                onActionButtonClicked = {},
                toTrackingWebView = {},
                toDefaultWebView = {},
            )
        }
    )
}
