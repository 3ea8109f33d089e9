/*
 * Draws the room section as a lazy-list item: a divider, then RoomInformation for the state's
 * roomInfo.
 */
package app.accommodation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import booking.steptwo.data.AccommodationContentNavArgs
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class RoomInfoItem(private val state: AccommodationContentNavArgs) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Drawn every time, with no null check on roomInfo before it is passed on.
        TravelDivider(
            modifier = Modifier.padding(vertical = TravelTheme.spacing.medium2),
        )
        RoomInformation(
            roomInfo = state.roomInfo,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
