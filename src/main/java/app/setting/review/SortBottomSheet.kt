/*
 * Wraps the sort options in a modal bottom sheet without a drag handle and holds two height states
 * that the content fills in and reads back to size its trailing spacer. Dismissing the sheet
 * reports the unchanged selection through onDismiss. A private preview shows the sheet with a
 * default sheet state.
 */
package app.setting.review

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import app.flow4.DismissedItem
import androidx.compose.material3.rememberModalBottomSheetState
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemeBottomSheet(
    selectedSortType: DismissedItem,
    sheetState: SheetState,
    onDismiss: (DismissedItem) -> Unit,
) {
    // Both heights start at zero and survive recomposition; they are handed to layout callbacks
    // inside SortSheetContent, which is the only place they are read.
    val containerHeightState = remember {
        mutableIntStateOf(0)
    }
    val titleHeightState = remember {
        mutableIntStateOf(0)
    }
    // Screen height in dp, passed on as the spacingDp value that SortSheetContent halves for its
    // spacer.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    val density = LocalDensity.current
    // A tap outside or a swipe down reports selectedSortType as is, so dismissing never changes
    // the choice.
    ModalBottomSheet(
        onDismissRequest = remember(onDismiss, selectedSortType) { { onDismiss(selectedSortType) } },
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        SortSheetContent(onDismiss, density, containerHeightState, selectedSortType, titleHeightState, screenHeightDp)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PreviewSortBottomSheet() {
    TravelTheme {
        ThemeBottomSheet(DismissedItem.MODE_SYSTEM, rememberModalBottomSheetState(), {})
    }
}
