/*
 * Shows SortBottomSheet with the standard sort order, filling the available space and starting
 * fully expanded. Its sheet state is built in place from the current density, so the sheet is only
 * ever expanded or hidden. The trailing callback is empty.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

import jp.co.valvilio.travel.andro.common.utils.SortOrder

/**
 * ソート順選択BottomSheetコンテンツ
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortBottomSheetContent() {
    Column(modifier = Modifier.fillMaxSize()) {
        // confirmValueChange rejects PartiallyExpanded, so the sheet moves only between Expanded
        // and Hidden. skipHiddenState being false is what allows the hidden state.
        SortBottomSheet(SortOrder.STANDARD, SheetState(
            skipPartiallyExpanded = false,
            density = LocalDensity.current,
            initialValue = SheetValue.Expanded,
            confirmValueChange = { it != SheetValue.PartiallyExpanded },
            skipHiddenState = false)
        ) {
        }
    }
}
