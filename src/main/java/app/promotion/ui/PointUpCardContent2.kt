/*
 * Renders a point-up card body into the caller's column. The top row holds an optional not-applied
 * tag, a title with an optional check icon and an optional caption, with the point value and a
 * chevron on the right. When campaignPoints is non-null, one divider-separated row follows for
 * each child campaign, then a closing divider and a label. The constructor values are plain vals
 * read by content, and invoke passes the runtime's scope, composer and changed flags straight into
 * that lambda. This lets an instance be used wherever a composable ColumnScope function value is
 * expected.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui2.MarginValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck
import jp.co.valvilio.travel.andro.design.foundation.tags.NotAppliedCampaignTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.CampaignPoint
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointTag
import jp.co.valvilio.travel.andro.promotion.data.PointUpStringFormat
import jp.co.valvilio.travel.andro.promotion.data.format

/**
 * campaignPoints being null and being empty differ: an empty list adds no child rows but still
 * shows the extra right-hand text, the closing divider and the label.
 */
class PointUpCardContent2(
    val campaignPoints: List<CampaignPoint>?,
    val pointUpTag: CampaignPointTag?,
    val showCheckmark: Boolean,
    val title: String,
    val caption: String?,
    val pointValue: String,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * content reads Modifier.weight from its ColumnScope receiver, so it can only run inside a
     * Column; the outer Column takes the remaining height of the caller's column.
     */
    internal val content: @Composable ColumnScope.() -> Unit = {
        val spacing = TravelTheme.spacing
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(spacing.medium1), horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(spacing.small3), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the text column the width left over after the right-hand row is
                // measured at its natural size.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(spacing.small3)) {
                    // Only NON_APPLIED shows the tag; a null pointUpTag or any other value shows
                    // nothing here.
                    if (pointUpTag == CampaignPointTag.NON_APPLIED) {
                        NotAppliedCampaignTag()
                    }
                    // With showCheckmark false the icon is null, so the title is drawn as plain
                    // text.
                    TravelText(text = title, modifier = Modifier.testTag("pointBreakdownBottomSheetPointUpCardCampaignName"), color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodyMedium, iconColor = TravelTheme.colors.primary, icon = if (showCheckmark) IconResource.ImageVector(Icons.Outlined.CircleCheck) else null, iconPadding = spacing.small3, iconSize = TravelTheme.iconSize.large1, alignment = Alignment.CenterVertically)
                    if (caption != null) {
                        TravelText(text = caption, color = TravelTheme.colors.onCanvasSecondary, style = TravelTheme.typography.labelMedium)
                    }
                }
                // This row has no weight, so it is sized to its content and keeps the value and
                // chevron together at the end.
                Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(spacing.small2), verticalAlignment = Alignment.CenterVertically) {
                    if (campaignPoints != null) {
                        // This text is shown only when campaignPoints is non-null, even if the
                        // list is empty.
                        TravelText(text = stringResource(2131887033), modifier = Modifier.testTag("pointBreakdownBottomSheetPointUpCardMax"), color = TravelTheme.colors.accentPrimary, style = TravelTheme.typography.bodyMedium)
                    }
                    TravelText(text = pointValue, modifier = Modifier.testTag("pointBreakdownBottomSheetPointUpCardPointInfo"), color = TravelTheme.colors.accentPrimary, style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold))
                    TravelIcon(IconResource.ImageVector(Icons.Outlined.ChevronRight), Modifier.testTag("pointBreakdownBottomSheetPointUpCardChevronRight"), size = TravelTheme.iconSize.medium1, tint = TravelTheme.colors.onCanvasPlaceHolder)
                }
            }
            if (campaignPoints != null) {
                for (element in campaignPoints) {
                    TravelDivider(modifier = Modifier.padding(end = spacing.medium3))
                    Row(modifier = Modifier.padding(end = spacing.medium3), horizontalArrangement = Arrangement.spacedBy(spacing.small3), verticalAlignment = Alignment.CenterVertically) {
                        // Prefer the point rate, then the point amount, otherwise show nothing.
                        val pointRate = element.pointRate
                        val pointRateUnit = element.pointRateUnit
                        // For example, rate 1.5 with a unit gives PointRate(1.5, unit, false). A
                        // rate without a unit falls through to the amount, so point 3 with a unit
                        // gives PointUnit(3). If both pairs are incomplete, the result is Blank.
                        val pointUpFormat: PointUpStringFormat = (if (pointRate != null && pointRateUnit != null) PointUpStringFormat.PointRate(pointRate.toDouble(), pointRateUnit, false) else null)
                            ?: run {
                                val point = element.point
                                val pointUnit = element.pointUnit
                                // The amount is passed on as an Int through toInt.
                                if (point != null && pointUnit != null) PointUpStringFormat.PointUnit(point.toInt(), pointUnit) else null
                            }
                            ?: PointUpStringFormat.Blank
                        // The name takes the free width, so the formatted value is pushed to the
                        // row's end. Its test tag is suffixed with element.id, which keeps each
                        // row's tag distinct, unlike the shared tag on the value text.
                        TravelText(text = element.name, modifier = Modifier.weight(1f).testTag("pointBreakdownBottomSheetPointUpCardName_" + element.id), color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall)
                        TravelText(text = pointUpFormat.format(), modifier = Modifier.testTag("pointBreakdownBottomSheetPointUpCardChildCampaignPoint"), color = TravelTheme.colors.accentPrimary, style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
                    }
                }
            }
        }
        if (campaignPoints != null) {
            // These last items sit after the inner Column in the caller's column. They appear
            // below the weighted block rather than inside its spacedBy arrangement, which is why
            // explicit spacers set the gaps.
            VerticalSpacer(MarginValue(spacing.medium1))
            TravelDivider(modifier = Modifier.padding(end = spacing.medium3))
            VerticalSpacer(MarginValue(spacing.medium2))
            TravelText(text = stringResource(2131887041), modifier = Modifier.testTag("pointBreakdownBottomSheetPointUpCardGroupCampaign"), color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.labelMedium)
        }
    }

    // A composable lambda is compiled to a (scope, composer, changed) function, so it is called in that form.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        (content as (ColumnScope, Composer, Int) -> Unit)(p1, p2, p3)
    }
}
