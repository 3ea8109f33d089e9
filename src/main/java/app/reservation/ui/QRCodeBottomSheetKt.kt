/*
 * Shows a booking's QR code in a modal bottom sheet and logs a page visit for the booking type.
 * The caller owns the SheetState and the dismiss callback. The same onDismiss handles both
 * dismissal from outside the sheet and closing from the content. The preview functions wrap an
 * empty TravelTheme.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun PreviewBusErrorQRCodeBottomSheet() {
    TravelTheme {
    }
}

@Composable
fun PreviewHotelErrorQRCodeBottomSheet() {
    TravelTheme {
    }
}

@Composable
fun PreviewHotelQRCodeBottomSheet() {
    TravelTheme {
    }
}

@Composable
fun PreviewBusQRCodeBottomSheet() {
    TravelTheme {
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QRCodeBottomSheet(
    qrType: BookingType2,
    qrCodeActData: String,
    sheetState: SheetState,
    subtitle: String?,
    note: String?,
    onDismiss: () -> Unit
) {

    // The effect is keyed on qrType, so the visit is logged when the sheet enters composition and
    // again only when the type changes, not on every recomposition.
    LaunchedEffect(qrType) {
        AccountPageVisitLogger(qrType).log()
    }

    val containerColor = TravelTheme.colors.canvasLow

    // statusBarsPadding keeps the sheet below the status bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding(),

        sheetState = sheetState,
        // Only the top corners stay rounded
        shape = TravelTheme.radius.xxLarge.copy(
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp),
        ),
        containerColor = containerColor,
        dragHandle = null,
    ) {
        QrCodeModalContent(
            qrType = qrType,
            qrCodeActData = qrCodeActData,
            subtitle = subtitle,
            note = note,
            onDismiss = onDismiss
        )
    }
}
