/*
 * Renders the star-rating section and a divider below it. The overall score and per-category
 * ratings come from the caller, and each change is sent to the view model as an action. The info
 * button sets the shared openInfoBottomSheetState to true, and the caller watches that value to
 * show the sheet.
 */
package app.postreview

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import app.design.sheets.PostReviewStarSelectSection
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The stars show only what rating and categoryInfos hold, so a tap changes the display only after
 * the view model's new state is passed back in. A category change sends its category, score and
 * isEnabled together in one UpdateCategoryScore. remember has no keys, so the info lambda keeps
 * the first openInfoBottomSheetState it captured. showLabel follows the view model's
 * reviewStarsAbTest value.
 */
@Composable
fun RatingSectionItem(
    categoryInfos: List<PostReviewCategoryRating>,
    additionalErrorMessage: SnapshotStateMap<ReviewSection, MessageConstructable>,
    context: Context,
    viewModel: ReviewPostViewModel,
    rating: Int,
    enabled: Boolean,
    openInfoBottomSheetState: MutableState<Boolean>
) {
    // Overall and per-category changes both go to viewModel.onAction. maxStar caps selection at 5.
    // remember keeps one onInfoClick lambda across recompositions. The error text is null when
    // nothing is stored under RatingSection.
    PostReviewStarSelectSection(
        score = rating,
        categoryInfos = categoryInfos.toImmutableList(),
        maxScore = 5,
        readOnly = enabled,
        showLabel = viewModel.reviewStarsAbTest,
        onOverallScoreChange = { viewModel.onAction(UpdateOverallScore(it)) },
        onCategoryInfoChange = { category, score, isEnabled -> viewModel.onAction(UpdateCategoryScore(category, score, isEnabled)) },
        onInfoClicked = remember { { openInfoBottomSheetState.value = true } },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = TravelTheme.spacing.medium2),
        description = additionalErrorMessage[ReviewSection.RatingSection]?.toStringConstant(context)
    )
    // The divider separates this section from the next list item, as it does in the media section.
    SectionDivider()
}
