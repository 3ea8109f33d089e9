/*
 * Composable content for one room: kind 0 draws RoomBasicInfo, and every other kind draws
 * RoomFeatures, both with the same modifier.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.provider.data.Room

class RoomComposableLambda(
    private val kind: Int,
    private val room: Room,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> RoomBasicInfo(room, modifier)
            else -> RoomFeatures(room, modifier)
        }
    }
}
