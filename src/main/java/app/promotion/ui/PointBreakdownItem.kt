/*
 * Builds a lazy-list item that shows one campaign's points as a PointUpCard. The rate text and the
 * point text are each formatted through PointUpStringFormat, falling back to Blank when the value
 * or its unit is null. The card reports its laid-out height into a MutableIntState owned by the
 * caller.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.CampaignPoint
import jp.co.valvilio.travel.andro.promotion.data.PointUpStringFormat
import jp.co.valvilio.travel.andro.promotion.data.format
import kotlinx.collections.immutable.toImmutableList

/**
 * Every link click from the card calls onClick with pointLabel and discards the string the card
 * passes. If the same expandedState is given to several items, it holds the height of whichever
 * card was positioned last.
 */
internal fun pointBreakdownItem(
    campaignPoint: CampaignPoint,
    pointLabel: String,
    onClick: (String) -> Unit,
    index: Int,
    expandedState: MutableIntState,
): @Composable LazyItemScope.() -> Unit = {
    val pointRate = campaignPoint.pointRate
    val pointRateUnit = campaignPoint.pointRateUnit
    val rateFormat: PointUpStringFormat? =
        if (pointRate != null && pointRateUnit != null) {
            // Only the item at index 0 is formatted as the regular rate.
            PointUpStringFormat.PointRate(
                rate = pointRate.toDouble(),
                unit = pointRateUnit,
                isRegular = index == 0,
            )
        } else {
            null
        }
    val pointRateText = (rateFormat ?: PointUpStringFormat.Blank).format().let {
        // An empty formatted rate becomes "", so the title is just the campaign name. Any other
        // text is wrapped in full-width parentheses; for example, name "A" with formatted text "x"
        // gives the title "A（x）".
        if (it.isNotEmpty()) it else null
    }?.run { "（$this）" } ?: ""
    val point = campaignPoint.point
    val pointUnit = campaignPoint.pointUnit
    val unitFormat: PointUpStringFormat? =
        if (point != null && pointUnit != null) {
            PointUpStringFormat.PointUnit(
                points = point.toInt(),
                unit = pointUnit,
            )
        } else {
            null
        }
    val pointValueText = (unitFormat ?: PointUpStringFormat.Blank).format().let {
        // An empty result also becomes "", so in either case the card receives the formatted text
        // as a non-null string.
        if (it.isNotEmpty()) it else null
    } ?: ""
    val title = campaignPoint.name + pointRateText
    val onPointLinkClick = { _: String -> onClick(pointLabel) }
    val modifier = Modifier.padding(top = TravelTheme.spacing.medium1)
    // Test ID and height measurement of the card
    val cardModifier = modifier
        .onGloballyPositioned { expandedState.intValue = it.size.height }
        .testTag("pointBreakdownBottomSheetPointUpCard_${campaignPoint.id}")
    PointUpCard(
        false,
        title,
        null,
        pointValueText,
        null,
        campaignPoint.childCampaigns?.toImmutableList(),
        pointLabel,
        onPointLinkClick,
        cardModifier,
    )
}
