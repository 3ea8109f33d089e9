/*
 * Builds lazy-list item content for one CampaignPointUp. The result is a header that shows the
 * vested total, followed by one PointUpCard for each vested campaign point. Each card's text comes
 * from choosing a PointUpStringFormat, and onPointClick is passed through unchanged to every card.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.CampaignPoint
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointUp
import jp.co.valvilio.travel.andro.promotion.data.PointUpStringFormat
import jp.co.valvilio.travel.andro.promotion.data.format
import jp.co.valvilio.travel.andro.promotion.data.toPointUpString
import kotlinx.collections.immutable.toImmutableList

/**
 * This function is not itself composable. It returns a LazyItemScope lambda that captures both
 * arguments, and that lambda runs later during composition.
 */
fun CampaignPointsItemContent(
    campaignPointUp: CampaignPointUp,
    onPointClick: (CampaignPoint) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium1),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's test tag comes from the modifier passed here, which replaces
        // PointUpHeader's default empty modifier.
        PointUpHeader(
            title = stringResource(2131887045),
            totalPointUp = campaignPointUp.vestedCampaigns.toPointUpString(),
            modifier = Modifier.testTag("pointDetailsTotalPercentageText"),
        )

        campaignPointUp.vestedCampaigns.campaignPoints.forEachIndexed { index, point ->
            val modifier = Modifier
                .testTag("pointDetailsCampaignPointsItemButton" + point.id)
            val name = point.name
            val pointRate = point.pointRate
            val pointRateUnit = point.pointRateUnit
            // Prefer the rate, then the fixed point amount, else show nothing
            val format: PointUpStringFormat = (
                if (pointRate != null && pointRateUnit != null) {
                    // The flag is true only for the first point in the list. The rate needs both
                    // the rate and its unit; if either is null, the code falls through to the
                    // fixed amount.
                    PointUpStringFormat.PointRate(pointRate.toDouble(), pointRateUnit, index == 0)
                } else {
                    null
                }
                ) ?: run {
                val pointValue = point.point
                val pointUnit = point.pointUnit
                (
                    if (pointValue != null && pointUnit != null) {
                        // For example, with pointRate null, point 500 and pointUnit "pt", this
                        // builds PointUnit(500, "pt"). If pointUnit were also null, the result
                        // would be Blank.
                        PointUpStringFormat.PointUnit(pointValue.toInt(), pointUnit)
                    } else {
                        null
                    }
                    ) ?: PointUpStringFormat.Blank
            }
            val pointUpText = format.format()
            PointUpCard(
                true,
                name,
                null,
                pointUpText,
                point.tag,
                point.childCampaigns?.toImmutableList(),
                point.link,
                onPointClick,
                modifier,
            )
        }
    }
}
