/*
 * Shows a full-size column that holds a RoomTypeDetailBottomSheet filled with a fixed room title
 * and description. The description text contains a line break.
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
fun RoomTypeDetailSheet() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Here the SheetState allows the partially expanded state, opens Expanded and approves
        // every state change. onDismissHandler is passed by name and does nothing.
        RoomTypeDetailBottomSheet(
            "【露天付】スタンダード露天付離れ（8畳）",
            "一棟離れ、かけ流し露天風呂付！！源泉かけ流し温泉付離れに泊まっても、1泊2食がとってもお得！\nお肌ツルツル湯布院温泉でとっておきの贅沢時間！！",
            SheetState(false, LocalDensity.current, SheetValue.Expanded, { true }, false),
            onDismissHandler = {}
        )
    }
}
