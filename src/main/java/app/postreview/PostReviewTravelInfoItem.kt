/*
 * Shows the travel info section followed by a divider, but only when at least one travel info
 * category exists. Chip taps and typed custom values are forwarded to the view model as actions.
 */
package app.postreview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.sheets.PostReviewTravelInfoSection
import app.review.media.ReviewItemCategory
import kotlinx.collections.immutable.toImmutableMap
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun PostReviewTravelInfoItem(
    travelInfoByType: Map<ReviewItemCategory, List<TravelInfoWithSelection>>,
    viewModel: ReviewPostViewModel,
) {
    run {
        // With an empty map, nothing is drawn, not even the divider.
        if (travelInfoByType.isNotEmpty()) {
            // The section takes an immutable map, so the category map is converted again on every
            // recomposition.
            val travelInfo = travelInfoByType.toImmutableMap()
            PostReviewTravelInfoSection(
                items = travelInfo,
                onChipClick = { viewModel.onAction(UpdateTravelInfoSelection(it)) },
                onCustomValueTyped = { info, value -> viewModel.onAction(UpdateTravelInfoCustomValue(info, value)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TravelTheme.spacing.medium2)
            )
            SectionDivider()
        }
    }
}
