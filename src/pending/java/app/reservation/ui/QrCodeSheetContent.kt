/*
 * Fills a full-size column with a QR code bottom sheet for a domestic hotel booking. The sheet
 * uses fixed QR data and no guest or room details. Its state starts expanded and skips the
 * partially expanded stop, and its density comes from LocalDensity.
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

object QrCodeSheetContent : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.fillMaxSize()) {
                    // confirmValueChange and onQRLoaded are each wrapped in remember, so those two
                    // objects stay the same across recompositions.
                    QRCodeBottomSheet(
                        bookingType = AccommodationType2.DOMESTIC_HOTEL,
                        qrCodeData = "RYa09x19y6",
                        sheetState = SheetState(
                            skipPartiallyExpanded = true,
                            density = LocalDensity.current,
                            initialValue = SheetValue.Expanded,
                            confirmValueChange = remember { ActionAdapter(11) },
                            skipHiddenState = false,
                        ),
                        guestInfo = null,
                        roomList = null,
                        onQRLoaded = remember { IchibaLinkSerializer(7) },
                    )

        }
    }
}
