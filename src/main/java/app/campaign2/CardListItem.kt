package app.campaign2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import reservation.coupon.Campaign

/**
 * Renders a single campaign card inside the list. The index wraps around the list size.
 *
 * @param index The position of this item in the list.
 * @param baseItems The full list of campaigns.
 * @param onItemClick Callback when a campaign is clicked.
 */
@Composable
internal fun LazyItemScope.CardListItem(
    index: Int,
    baseItems: ImmutableList<Campaign>,
    onItemClick: (Campaign) -> Unit
) {
    // The index wraps modulo the list size, e.g. size 5, index 7 gives item 2. baseItems must not
    // be empty, or the modulo divides by zero and throws.
    val item = baseItems[index % baseItems.size]

    // The card and the image both call onItemClick. A tap on the image is taken by the image's own
    // clickable, so one tap reports the item once.
    TravelCard(
        modifier = Modifier
            .width(200.dp)
            .clickable { onItemClick(item) }, // <-- Click on card
        shadow = TravelTheme.shadow.medium,
        shape = TravelTheme.radius.medium,
        contentPadding = PaddingValues(0.dp),
        content = {
            TravelCardContent(item, onItemClick)
        }
    )
}
