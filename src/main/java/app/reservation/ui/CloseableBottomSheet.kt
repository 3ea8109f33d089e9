/*
 * Wraps the material ModalBottomSheet so that its drag-handle slot holds the design kit's modal
 * header instead of a grab bar. The header's close action and the sheet's outside-tap or swipe
 * dismissal both call the same onDismiss, while the caller owns the sheet state and the body.
 */
package app.reservation.ui

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomBottomSheetWithClose(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    content: @Composable () -> Unit,
) {
    // Because dragHandle is replaced, no default grab bar is drawn above the header.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        dragHandle = {
            // ModalHeader (its compiled form): the design kit's modal header, the close action before the title.
            TravelModalHeader(onDismiss, title)
        },
    ) {
        content()
    }
}
