/*
 * Draws one plan feature as a single row: the icon and then its title, both in the theme's
 * onCanvasPrimary colour. Each carries its own test tag, so tests can find the icon and the label
 * separately.
 */
package app.provider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.testtags.PlanFeaturesTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * One plan feature in PlanFeatures' grid (called by PlanFeaturesList, declared nowhere): its icon and label side by
 * side, as the room features' FeatureItem, under the grid's item tags.
 */
@Composable
fun PlanFeatureItem(title: String, icon: IconResource, modifier: Modifier = Modifier) {
    // The caller's modifier applies only to this Row. The small3 gap separates icon from text, and
    // vertical centring lines up the fixed-size icon with the text line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's size is fixed at medium1 and does not change with the title's length.
        TravelIcon(
            icon = icon,
            modifier = Modifier.testTag(PlanFeaturesTag.PLAN_FEATURES_ALTERING_VERTICAL_GRID_PLAN_FEATURE_ITEM_ICON),
            size = TravelTheme.iconSize.medium1,
            tint = TravelTheme.colors.onCanvasPrimary
        )
        // bodySmall sets the label's size; the title is drawn as given, with no truncation set
        // here.
        TravelText(
            text = title,
            modifier = Modifier.testTag(PlanFeaturesTag.PLAN_FEATURES_ALTERING_VERTICAL_GRID_PLAN_FEATURE_ITEM_TITLE),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall
        )
    }
}
