/*
 * Renders one campaign card inside a lazy list, picking the campaign by wrapping the item index
 * around the campaign list so a longer list repeats campaigns in order.
 */
package app.campaign2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import reservation.coupon.Campaign

/**
 *  Campaign Unit A
 * */
@Composable
fun LazyItemScope.CampaignListItems(
    index: Int,
    campaigns: List<Campaign>,
    onClick: () -> Unit,
    onOpenWebView: (String) -> Unit,
) {
    // For example, index 7 with 3 campaigns gives 7 % 3 = 1, the second campaign; campaigns must
    // not be empty, since the remainder would divide by zero.
    val campaignIndex = index % campaigns.size
    val campaign = campaigns[campaignIndex]
    TravelCard(
        modifier = Modifier.width(300.dp).height(214.dp),
        shadow = TravelTheme.shadow.medium,
        shape = TravelTheme.radius.medium,
        contentPadding = PaddingValues(0.dp),
        content = {
            CampaignCardContent(
                campaign = campaign,
                onClick = onClick,
                onOpenWebView = onOpenWebView,
            )
        }
    )
}
