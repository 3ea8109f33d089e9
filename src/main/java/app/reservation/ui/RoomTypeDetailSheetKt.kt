/*
 * Shows a room type's label and detail text in a modal bottom sheet that has no drag handle,
 * rounded top corners only, and the low canvas color. RoomTypeDetailBottomSheet owns the sheet and
 * passes the texts and the dismiss callback to a private content composable. A preview function
 * builds an already expanded sheet with sample text. The sheet's dismiss request and the header's
 * close button both go to onDismiss.
 */
package app.reservation.ui

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The SheetState is built directly, not remembered. It starts Expanded with skipPartiallyExpanded
 * set, so the sheet renders fully open, and its confirmValueChange accepts every state change.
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

/**
 * The caller owns sheetState and must stop composing this sheet when onDismiss fires, because the
 * dismiss request alone does not remove it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoomTypeDetailBottomSheet(
    roomTypeLabel: String?,
    roomTypeDetail: String?,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        shape = with(TravelTheme.radius) { xxLarge.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0)) },
        dragHandle = null,
        onDismissRequest = onDismiss,
    ) {
        RoomTypeBottomSheet(
            onClose = onDismiss,
            roomTypeLabel = roomTypeLabel,
            roomTypeDetail = roomTypeDetail,
        )
    }
}

/**
 * The room type sheet's content: header, room type label and its detail in a framed box. Written
 * from its compiled form (RoomTypeBottomSheet): a null or empty text leaves its part out, and the
 * gap between the two shows only when both are present.
 */
@Composable
private fun RoomTypeBottomSheet(
    onClose: () -> Unit,
    roomTypeLabel: String?,
    roomTypeDetail: String?,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = TravelTheme.spacing.extraLarge1)) {
        TravelModalHeader(onClose, stringResource(2131886683), Modifier.testTag("rsvDetailRoomTypeHeader"))
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        if (!roomTypeLabel.isNullOrEmpty()) {
            TravelText(
                text = roomTypeLabel,
                modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2).testTag("rsvDetailRoomTypeLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }
        // The gap appears only when both texts are non-empty. For example, the preview's label
        // with a null detail shows the label and no gap.
        AnimatedVisibility(!roomTypeLabel.isNullOrEmpty() && !roomTypeDetail.isNullOrEmpty()) {
            VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
        }
        if (!roomTypeDetail.isNullOrEmpty()) {
            // The horizontal padding comes before the background, so the framed box is inset from
            // the sheet edges, and the text's own padding keeps it off the frame.
            Box(
                modifier = Modifier
                    .padding(horizontal = TravelTheme.spacing.medium2)
                    .background(TravelTheme.colors.canvas, TravelTheme.radius.small),
            ) {
                TravelText(
                    text = roomTypeDetail,
                    modifier = Modifier.fillMaxWidth().padding(TravelTheme.spacing.small3).testTag("rsvDetailRoomTypeDetailLabel"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
            }
        }
        // This spacer adds to the column's bottom padding, so the last part keeps a medium gap
        // plus the extra-large bottom inset.
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
    }
}
