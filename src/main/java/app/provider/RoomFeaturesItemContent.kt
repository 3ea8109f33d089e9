/*
 * Adapts a room's feature model and name into lazy-list item content: when the list invokes it
 * with its item scope, it draws RoomFeatures with fixed spacing and a test tag.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Composable content for room features rendering in a lazy list item.
 */
class RoomFeaturesItemContent(
    private val roomFeatures: RoomFeatureModel,
    private val roomName: String,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        with(p1) {
            val theme = TravelTheme
            // One spacing value pads start, end and top alike, and the bottom is left unpadded.
            val horizontalPadding = theme.spacing.medium2
            RoomFeatures(
                room = roomFeatures,
                roomName = roomName,
                modifier = Modifier
                    .padding(start = horizontalPadding, top = theme.spacing.medium2, end = horizontalPadding)
                    .testTag("roomDetailRoomFeatures"),
            )
        }
    }
}
