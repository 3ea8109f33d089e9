/*
 * Lays out one header and five point-up cards in a column on the canvasPrimary background, spaced
 * medium1 apart. Every card title, benefit and booking-limit address is a fixed literal, and every
 * booking-limit click handler is empty. Only the header's title comes from a string resource, and
 * only the header gets horizontal padding here.
 */
package app.promotion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointTag

@Composable
private fun PointUpCardsContent() {
    Column(
        modifier = Modifier.background(TravelTheme.colors.canvasPrimary),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
    ) {
        // The benefit string is passed through as written; nothing here formats it.
        PointUpHeader(
            title = stringResource(R.string.point_up_campaign_default_title),
            pointBenefit = "1%",
            modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2),
        )
        // The first two cards are active, differ only in title and pass no pointUpCampaignTagType.
        PointUpCard(
            isActive = true,
            title = "Regular Point",
            pointBenefit = "1.0%",
            bookingLimitUrl = "https://campaign.example/apply/test",
            onClickBookingLimitUrl = {},
        )
        PointUpCard(
            isActive = true,
            title = "Partner Credit Card Campaign",
            pointBenefit = "1.0%",
            bookingLimitUrl = "https://campaign.example/apply/test",
            onClickBookingLimitUrl = {},
        )
        // This card and the next are identical inactive cards tagged NON_APPLIED.
        PointUpCard(
            isActive = false,
            title = "Partner Credit Card Campaign",
            pointBenefit = "1.0%",
            pointUpCampaignTagType = CampaignPointTag.NON_APPLIED,
            bookingLimitUrl = "https://campaign.example/apply/test",
            onClickBookingLimitUrl = {},
        )
        PointUpCard(
            isActive = false,
            title = "Partner Credit Card Campaign",
            pointBenefit = "1.0%",
            pointUpCampaignTagType = CampaignPointTag.NON_APPLIED,
            bookingLimitUrl = "https://campaign.example/apply/test",
            onClickBookingLimitUrl = {},
        )
        // Only this card passes a description, and its benefit is a point amount rather than a
        // percentage. Though inactive, it passes no pointUpCampaignTagType.
        PointUpCard(
            isActive = false,
            title = "Partner Credit Card Campaign (1%)",
            description = "Grant 5days after from check out",
            pointBenefit = "500pt",
            bookingLimitUrl = "https://campaign.example/apply/test",
            onClickBookingLimitUrl = {},
        )
    }
}
