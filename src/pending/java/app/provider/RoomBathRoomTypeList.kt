/*
 * Stacks one tag per BathroomType entry in declaration order, each followed by an 8dp spacer, so
 * the last tag also has 8dp below it.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import provider.data.BathroomType

object RoomBathRoomTypeList {
    @Composable
    operator fun invoke() {
        Column {
            BathroomType.entries.forEach { bathroomType ->
                RoomBathRoomTypeTag(bathroomType)
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
