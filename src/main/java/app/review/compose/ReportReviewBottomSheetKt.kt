/*
 * Wraps a Material 3 modal bottom sheet, themed with the canvasLow container color, around
 * ReviewSheetItems. The dismiss, report and my-review callbacks pass straight through. Two
 * remembered width counters, the current density and the screen height are also handed to it. A
 * private preview shows an empty sheet of the same color.
 */
package app.review.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, device = Devices.PIXEL_4)
@Composable
private fun PreviewSortBottomSheet() {
    TravelTheme {
        // The preview uses a no-op dismiss and empty content, so only the themed sheet surface is
        // rendered.
        ModalBottomSheet(
            onDismissRequest = { },
            content = {},
            containerColor = TravelTheme.colors.canvasLow,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportReviewBottomSheet(
    sheetState: SheetState,
    isVisible: Boolean,
    toReport: () -> Unit,
    toMyReview: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // Both counters start at 0 and are remembered, so their values survive recomposition and are
    // shared with the sheet content.
    val secondItemWidth = remember { mutableIntStateOf(0) }
    val firstItemWidth = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Screen height in dp from the current configuration, as a Float, which is passed on as
    // contentHeight.
    val screenHeight =
        LocalConfiguration.current.screenHeightDp
            .toFloat()

    // Modal Bottom Sheet
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = TravelTheme.colors.canvasLow,
        sheetState = sheetState,
        modifier = modifier,
    ) {
        // isVisible is passed unchanged as hideAccountItem, not inverted. Content(this) receives
        // the sheet's ColumnScope receiver.
        ReviewSheetItems(
            onCloseClick = onDismiss,
            hideAccountItem = isVisible,
            onAccountClick = toMyReview,
            onWarningClick = toReport,
            density = density,
            firstItemWidth = firstItemWidth,
            secondItemWidth = secondItemWidth,
            contentHeight = screenHeight,
        ).Content(this)
    }
}
