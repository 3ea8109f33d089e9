/*
 * Shows a modal bottom sheet holding MealCharges for a notice, with the canvasLow color and no
 * drag handle. The scroll state is remembered here, starting at 0, and passed down so the content
 * keeps its scroll position across recomposition. The same onDismiss handles both the sheet's
 * dismiss request and dismissal from inside MealCharges.
 */
package app.reservation.ui

import D.e
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.notice.ChipFilterState
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoticeBottomSheet(
    notice: ChipFilterState,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState(0)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.e(),
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        shape = TravelTheme.radius.xxLarge.copy(
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp),
        ),
        dragHandle = null,
    ) {
        MealCharges(onDismiss = onDismiss, scrollState = scrollState, notice = notice)
    }
}

@Preview
@Composable
fun PreviewNoticeBottomSheet() {
    TravelTheme {
    }
}
