/*
 * Shows a modal bottom sheet with no drag handle whose body comes from branoNexHeaderContent. The
 * sheet owns two remembered integer states and reads the density and screen height, then hands
 * them with the dismiss callback to that content; the caller supplies the sheet state.
 */
package app.promotion.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BranoNexInfoBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both heights start at 0 and are remembered, so their values survive recomposition of the
    // sheet.
    val headerHeightState = remember { mutableIntStateOf(0) }
    val contentHeightState = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // screenHeightDp is already in dp, so turning it into a Float and back into Dp passes the full
    // screen height unchanged as spacingDp.
    val screenHeight = configuration.screenHeightDp.toFloat()
    ModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        // The call returns a function that is applied at once to the sheet's content scope through
        // this.
        branoNexHeaderContent(
            onDismiss = onDismiss,
            density = density,
            headerHeightState = headerHeightState,
            contentHeightState = contentHeightState,
            spacingDp = screenHeight.dp,
        )(this)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun PreviewBranoNexInfoBottomSheet() {
    // The preview wraps the sheet in TravelTheme because the sheet reads TravelTheme.colors, and
    // gives it a default sheet state and a no-op dismiss.
    TravelTheme {
        BranoNexInfoBottomSheet(
            sheetState = rememberModalBottomSheetState(),
            onDismiss = {},
        )
    }
}
