/*
 * Adds one lazy-list item holding the facility and feature block: a header, an optional grid of
 * facility strings, an optional column of feature strings, and medium3 spacing above and below.
 * Either list may be empty. When both are empty, only the header and the two spacers are drawn.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.FacilityGrid
import app.ui2.SizeValue as SpacerSize
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import kotlinx.collections.immutable.toPersistentList
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

fun LazyListScope.FacilitySection(
    facilities: List<String>,
    yadoFeatures: List<String>
) {
    // Everything is emitted inside a single item, so the whole block scrolls and recycles as one
    // unit, however many facilities or features there are.
    item {
        TravelListHeader(stringResource(R.string.travel_andro_provider_profile_facility_feature))
        VerticalSpacer(SpacerSize(TravelTheme.spacing.medium3))
        if (facilities.isNotEmpty()) {
            // countBeforeSeeMore receives the full facility count, so a list of 6 facilities
            // passes 6, together with every facility string.
            FacilityGrid(
                countBeforeSeeMore = facilities.count(),
                text = facilities.toPersistentList(),
                textStyle = TravelTheme.typography.bodyMedium,
                textPaddingValues = PaddingValues(bottom = TravelTheme.spacing.small3),
                modifier = Modifier.padding(
                    horizontal = TravelTheme.spacing.medium2
                ),
            )
            if (yadoFeatures.isNotEmpty()) {
                // Each grid text already carries small3 bottom padding, so subtracting small3
                // makes the total gap before the features equal medium2, the same spacing the
                // feature column uses between its lines.
                VerticalSpacer(SpacerSize(TravelTheme.spacing.medium2 - TravelTheme.spacing.small3))
            }
        }
        // This is checked independently of facilities, so features still render when the grid is
        // absent, just without the in-between spacer.
        if (yadoFeatures.isNotEmpty()) {
            Column(
                modifier = Modifier.padding(
                    horizontal = TravelTheme.spacing.medium2
                ),
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
                horizontalAlignment = Alignment.Start,
            ) {
                yadoFeatures.forEach {
                    TravelText(
                        text = it,
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodyMedium,
                    )
                }
            }
        }
        VerticalSpacer(SpacerSize(TravelTheme.spacing.medium3))
    }
}
