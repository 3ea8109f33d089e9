/*
 * Shows the sort bottom sheet in a full-size column, fixed to plan-charge ascending order. The
 * sheet state starts expanded, and the selection callback does nothing.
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
import jp.co.valvilio.travel.andro.common.utils.PlanSortOrder

object PlanSortBottomSheetContent {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize()) {
            val planSortOrder = PlanSortOrder.PLAN_CHARGE_ASC
            val density = LocalDensity.current
            SortBottomSheet(
                selectedOrder = planSortOrder,
                sheetState = remember(density) {
                    SheetState(
                        skipPartiallyExpanded = false,
                        density = density,
                        initialValue = SheetValue.Expanded,
                        confirmValueChange = { true },
                        skipHiddenState = false
                    )
                },
                onOrderSelected = {}
            )
        }
    }
}
