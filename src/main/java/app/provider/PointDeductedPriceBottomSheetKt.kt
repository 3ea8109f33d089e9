/*
 * Shows a modal bottom sheet with no drag handle on the theme's canvasLow color and fills it with
 * PointDeductedBottomSheetContent. The dismiss callback serves both as the sheet's dismiss request
 * and as the content's close action. Two int states for header and description height are kept
 * across recompositions and handed to the content as state objects, together with the screen
 * height and the current density.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointDeductedPriceBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both heights start at 0 and are passed as mutable state objects, not values, so the same
    // instances survive recomposition.
    val headerHeight = remember { mutableIntStateOf(0) }
    val descriptionHeight = remember { mutableIntStateOf(0) }
    // The height is in dp, not pixels, which is why density travels with it.
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    val density = LocalDensity.current
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        with(PointDeductedBottomSheetContent(
            onClose = onDismiss,
            density = density,
            headerHeight = headerHeight,
            descriptionHeight = descriptionHeight,
            sheetHeight = screenHeight,
        )) { invoke() }
    }
}

@Preview
@Composable
private fun PointDeductedPriceBottomSheetPreview() {
    TravelTheme {
    }
}
