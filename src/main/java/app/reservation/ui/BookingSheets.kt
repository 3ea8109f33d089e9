/*
 * Shows a plan's name and detail in a modal bottom sheet that has no drag handle. Its top corners
 * use the theme's extra-large radius and its bottom corners are square. The sheet remembers one
 * scroll state and passes it to PlanHeaderSheetContent together with the dismiss callback, name
 * and detail. A separate modifier extension wraps PressFeedbackModifier for a given scroll state.
 */
package app.reservation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccommodationPlanDetailBottomSheet(
    planName: String?,
    planDetail: String?,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // Remembered here so the sheet content shares one scroll position that survives recomposition.
    val scrollState = rememberScrollState()
    // onDismiss is called when the sheet is dismissed. statusBarsPadding keeps the open sheet
    // below the status bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.statusBarsPadding(),
        sheetState = sheetState,
        shape = TravelTheme.radius.xxLarge.copy(
            bottomEnd = CornerSize(0.dp),
            bottomStart = CornerSize(0.dp)
        ),
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
        content = {
            PlanHeaderSheetContent(onDismiss, scrollState, planName, planDetail)(this)
        },
    )
}

@Composable
@Preview(showBackground = true, showSystemUi = true)
fun PreviewAccommodationPlanDetailBottomSheet() {
    TravelTheme {
    }
}

fun Modifier.applyScrollState(
    scrollState: ScrollState
): Modifier {
    // composed builds the modifier at composition time for each element that uses it.
    return composed { PressFeedbackModifier(scrollState) }
}
