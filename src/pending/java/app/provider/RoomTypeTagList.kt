/*
 * Stacks one tag per RoomType entry in a column, in the enum's declaration order, with an 8 dp
 * spacer after each tag, including the last one.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import provider.data.RoomType

object RoomTypeTagList {
    @Composable
    operator fun invoke() {
        Column {
            RoomType.entries.forEach { roomType ->
                ProviderListComposables.RoomTypeTag(roomType)
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
