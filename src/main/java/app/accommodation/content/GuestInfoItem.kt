/*
 * Draws the guest section as a lazy-list item: a divider, then GuestInformation built from each
 * room's guest-count detail.
 */
package app.accommodation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import booking.steptwo.data.AccommodationContentNavArgs
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class GuestInfoItem(private val state: AccommodationContentNavArgs) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TravelDivider(
            modifier = Modifier.padding(vertical = TravelTheme.spacing.medium2),
        )
        // Gives one entry per room, in roomDetails order. An empty room list still draws the
        // divider, followed by an empty GuestInformation.
        val detailList = state.perRoom.roomDetails.map { it.guestNumDetail }
        GuestInformation(
            guestInfo = detailList.toImmutableList(),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
