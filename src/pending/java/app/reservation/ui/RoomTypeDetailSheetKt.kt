package app.reservation.ui

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Builds the sheet state directly so the preview opens fully expanded, with the partial step
 * skipped and every state change accepted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreviewRoomTypeDetailBottomSheet() {
    TravelTheme {
        RoomTypeDetailBottomSheet(
            sheetState = SheetState(
                initialValue = SheetValue.Expanded,
                skipPartiallyExpanded = true,
                density = LocalDensity.current,
                confirmValueChange = { true },
                skipHiddenState = false,
            ),
            onDismiss = { },
            roomTypeLabel = "禁煙 / ダブルベッド 1 台",
            roomTypeDetail = "部屋の詳細説明",
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoomTypeDetailBottomSheet(
    roomTypeLabel: String?,
    roomTypeDetail: String?,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // The drag handle is removed and only the top corners keep the xxLarge radius, so the sheet
    // sits flush with the screen bottom.
    ModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        shape = with(TravelTheme.radius) { xxLarge.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0)) },
        dragHandle = null,
        onDismissRequest = onDismiss,
    ) {
        // The close action and the sheet's own dismiss request both call onDismiss, so either way
        // of closing behaves the same.
        RoomTypeBottomSheet(
            onClose = onDismiss,
            roomTypeLabel = roomTypeLabel,
            roomTypeDetail = roomTypeDetail,
        )
    }
}
