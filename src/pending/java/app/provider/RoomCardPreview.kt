/*
 * Shows a preview of a room card for the given room. The card gets default guests, a one-day stay,
 * no price, no point amount or rate, no image and no availability tag. Per-person price and
 * quantity selector are both shown, every callback does nothing, and the card is padded at the top
 * by medium2 spacing.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.Guests
import app.promotion.ui.NoOpModifier
import java.time.Duration

class RoomCardPreview(
    val room: Room
) {
    @Composable
    operator fun invoke() {
        // Availability styling is turned off with NoOpModifier, and densePoint is false, so points
        // use the normal layout.
        RoomCard(
            room = room,
            guests = Guests(),
            staySpan = Duration.ofDays(1),
            finalizedPrice = FinalizedPrice.NoPrice,
            finalizedPoint = FinalizedPoint.NoPointAmountAndRate,
            drawableRes = null,
            plansRoomAvailableModifier = NoOpModifier,
            roomAvailableTag = null,
            densePoint = false,
            showPricePerPerson = true,
            showQuantitySelector = true,
            onRoomSelected = { _, _ -> },
            onSelectedRoomPlansInfo = { _, _ -> },
            onReload = { _, _, _, _ -> },
            quantity = {},
            onMapScrollAction = {},
            onMapRoomCardAction = {},
            onMapStayInfoAction = {},
            modifier = Modifier.padding(top = TravelTheme.spacing.medium2),
        )
    }
}
