/*
 * Composable entry that shows the point-deducted price bottom sheet already expanded, inside a
 * full-size, top-start aligned column. It builds a remembered SheetState and a no-op dismiss
 * callback and hands both to PointDeductedPriceBottomSheet.
 */
package app.provider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

object PointDeductedPriceSheet {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            val defaultDensity = LocalDensity.current
            val confirmValueChange = remember<(SheetValue) -> Boolean> { { true } }
            // Keyed on density so a density change rebuilds the state; it starts Expanded, and the
            // confirm lambda accepts every value change.
            val sheetState = remember(defaultDensity) { SheetState(false, defaultDensity, SheetValue.Expanded, confirmValueChange, false) }
            val onDismissRequest = remember { {} }
            PointDeductedPriceBottomSheet(sheetState, onDismissRequest)
        }
    }
}
