/*
 * Fills the available space with a QR code bottom sheet for a bus booking, using a fixed booking
 * ID, QR value and reference code. The sheet state is built in place from the current density with
 * Expanded as its first value, so the sheet shows fully open.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

object QrCodeSheetContent2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxSize()
        Column(modifier = modifier) {
            // The SheetState arguments are positional and follow the order of its constructor. The
            // close callback is remembered so the sheet keeps the same instance across
            // recompositions.
            QRCodeBottomSheet(
                productType = BookingType2.BUS,
                bookingId = "RYa09x19y6",
                sheetState = SheetState(
                    true,
                    LocalDensity.current,
                    SheetValue.Expanded,
                    remember { BathroomType(12) },
                    false
                ),
                qrCodeValue = "123456",
                referenceCode = "RYa061h2gd",
                onClosePrimary = remember { IchibaLinkSerializer(8) }
            )
        }
    }
}
