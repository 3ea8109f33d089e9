/*
 * Shows a full-size column that holds a QRCodeBottomSheet for a domestic hotel. The sheet is built
 * with fixed arguments, an empty dismiss handler and a sheet state created in place.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QrCodeSheetContent3() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This SheetState skips the partially expanded state, starts Expanded, accepts every state
        // change and keeps the hidden state available.
        QRCodeBottomSheet(
            AccommodationType2.DOMESTIC_HOTEL,
            "",
            SheetState(true, LocalDensity.current, SheetValue.Expanded, { true }, false),
            null,
            "",
            {}
        )
    }
}
