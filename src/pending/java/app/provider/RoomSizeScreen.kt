/*
 * Shows two RoomSizeTag samples in a column with an 8 dp gap between them: one in JO units and one
 * in SQM, both with fixed values.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import provider.data.RoomSizeUnit

@Composable
fun RoomSizeScreen() {
    Column {
        RoomSizeTag(288.9 to RoomSizeUnit.JO)
        Spacer(Modifier.height(8.dp))
        RoomSizeTag(288.0 to RoomSizeUnit.SQM)
    }
}
