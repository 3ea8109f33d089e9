/*
 * Renders SortBottomSheet at full width with ROOM_CHARGE_ASC selected and an empty callback,
 * backed by a SheetState built inline.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import jp.co.valvilio.travel.andro.common.utils.RoomSortOrder

object RoomSortOrderSheet {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The sheet state starts Expanded, accepts every value change and skips neither
            // partial expansion nor hiding.
            SortBottomSheet(
                RoomSortOrder.ROOM_CHARGE_ASC,
                SheetState(false, LocalDensity.current, SheetValue.Expanded, { true }, false)
            ) {}
        }
    }
}
