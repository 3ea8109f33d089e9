/*
 * Shows SortBottomSheet filling the screen. It uses a fixed DISPLAY_DESC sort order, a sheet state
 * that starts expanded, and an update callback that does nothing.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortOrderSheet() {
    Column(Modifier.fillMaxSize()) {
        val density = LocalDensity.current
        // The empty onUpdateValue lambda is remembered, so the same instance is passed on every
        // recomposition.
        SortBottomSheet(
            sortOrder = YadoNewsSortOrder.DISPLAY_DESC,
            sheetState = remember(density) {
                // confirmValueChange always returns true, so every state change is accepted.
                // Neither the partially expanded state nor the hidden state is skipped.
                SheetState(
                    skipPartiallyExpanded = false,
                    density = density,
                    initialValue = SheetValue.Expanded,
                    confirmValueChange = { true },
                    skipHiddenState = false
                )
            },
            onUpdateValue = remember { {} }
        )
    }
}
