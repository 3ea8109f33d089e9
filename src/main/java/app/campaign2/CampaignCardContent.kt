/*
 * Shows a campaign's image as a tappable card body; a tap first calls onClick and then passes the
 * campaign's redirect URL to onOpenWebView.
 */
package app.campaign2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import reservation.coupon.Campaign

@Composable
fun ColumnScope.CampaignCardContent(
    campaign: Campaign,
    onClick: () -> Unit,
    onOpenWebView: (String) -> Unit
) {
    // Both callbacks fire from the same click, in that order.
    NetworkImage(
        url = campaign.imageUrl,
        library = ImageLoader.COIL,
        modifier = Modifier.clickable(
            onClick = {
                onClick()
                onOpenWebView(campaign.redirectUrl)
            },
        ),
    )

}
