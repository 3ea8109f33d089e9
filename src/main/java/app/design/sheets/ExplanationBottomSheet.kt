/*
 * Shows a modal bottom sheet with a header and a description text, followed by a spacer that pads
 * the sheet toward half the screen height. The header and the description report their measured
 * pixel heights through onGloballyPositioned into remembered state. Because those writes trigger
 * recomposition, the spacer height is recomputed after layout, and the conversion to dp uses the
 * current density.
 */
package app.design.sheets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExplanationBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both heights are in pixels and start at 0, so on the first composition the spacer takes the
    // full half screen until the measurements arrive.
    var headerHeight by remember { mutableIntStateOf(0) }
    var descriptionHeight by remember { mutableIntStateOf(0) }
    // The configuration's screen height is reported in dp.
    val density = LocalDensity.current
    val screenHeight =
        LocalConfiguration.current.screenHeightDp

    // With dragHandle set to null no handle is drawn, and both swipe-to-dismiss and the header's
    // close action go through the same onDismiss.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier = modifier,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null
    ) {
        // The header's measured height feeds headerHeight, which is subtracted from half the
        // screen height.
        TravelModalHeader(
            onDismiss,
            stringResource(id = R.string.dialog_dinner_details_title),
            Modifier.onGloballyPositioned { coordinates ->
                headerHeight = coordinates.size.height
            }
        )

        // Because padding comes before onGloballyPositioned in the chain, the reported height
        // includes the medium2 padding on both sides.
        TravelText(
            modifier = Modifier
                .padding(TravelTheme.spacing.medium2)
                .onGloballyPositioned { coordinates ->
                    descriptionHeight = coordinates.size.height
                },
            text = stringResource(R.string.explanation_bottom_sheet_description),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium
        )

        // Example: screenHeight 2000, header 200 px, description 300 px, density 2 gives 1000.dp -
        // 250.dp = 750.dp.
        val weight = (screenHeight / 2).dp - with(density) { (headerHeight + descriptionHeight).toDp() }
        // The spacer is the last child, so it fills whatever remains of the half-screen target
        // under the text.
        VerticalSpacer(size = SizeValue(weight))
    }
}

@Preview
@Composable
fun PreviewExplanationBottomSheet() {
    TravelTheme {
    }
}
