/*
 * Draws the header of a guest review on a provider detail screen. ProviderDetailReviewGuestView
 * unpacks a ProviderReviewItem into plain values and hands them to a private top view. That view
 * places an avatar beside a column holding the reviewer label, the stay details and the overall
 * rating. The avatar's colour and icon come from toBackgroundColorAndIcon on the review's
 * objective. The stay details are laid out in a FlowRow by a ReviewerStayDetailRowContent whose
 * items share one remembered height state.
 */
package app.review.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import app.compose.lambda.ProviderDetailReviewerAvatarIcon
import app.compose.lambda.ProviderDetailReviewerOverallRating
import app.resources.stringResource
import app.provider.review.ProviderReviewer
import app.provider.review.ProviderReviewItem
import accommodation.status.model.DateLimits
import accommodation.status.model.DateRange2
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.User
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.UserBusiness
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalDate
import java.time.YearMonth

/**
 * The preview wraps the sample ProviderReviews.Object in TravelTheme so that the theme lookups in
 * the views below resolve.
 */
@Preview
@Composable
internal fun PreviewProviderDetailReviewGuestView() {
    TravelTheme {
        ProviderDetailReviewGuestView(
            review = ProviderReviews.Object,
        )
    }
}

/**
 * reviewer may be null. The label then falls back to the guest string, and the null is still
 * handed on to the stay details.
 */
@Composable
private fun ProviderDetailReviewGuestTopView(reviewer: ProviderReviewer?,
                                             objective: DateRange2,
                                             companion: DateLimits,
                                             stayTime: YearMonth,
                                             postTime: LocalDate,
                                             overall: Int,
) {
    val modifier = Modifier
    val theme = TravelTheme
    Row(
        modifier = modifier.fillMaxWidth(1.0f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The avatar follows the review's objective. For example, an objective with ordinal 1 gets
        // the secondary container colour and the business user icon.
        val (backgroundColor, icon) = objective.toBackgroundColorAndIcon()
        ProviderDetailReviewerAvatarIcon(backgroundColor = backgroundColor, icon = icon)
        Spacer(modifier = theme.smallSpacingPaddingModifier(modifier))
        Column(modifier = modifier) {
            val name = reviewer?.name
            // Show the reviewer's nickname when present, otherwise the generic guest label
            val text = if (name != null) stringResource(
                R.string.review_guest_nickname
            ).replace("NickName" to name) else stringResource(R.string.guest)
            TravelText(
                text = text,
                color = theme.colors.onCanvasPrimary,
                style = theme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
            ProviderDetailReviewerStayDetail(
                reviewer = reviewer,
                objective = objective,
                companion = companion,
                stayTime = stayTime,
            )
            // The small2 gap separates the stay details from the rating row. That row fills the
            // column width and receives the post date and overall score by position.
            Spacer(modifier = Modifier.height(theme.spacing.small2))
            ProviderDetailReviewerOverallRating(
                postTime,
                overall,
                Modifier.fillMaxWidth(1.0f),
            )
        }
    }
}

/**
 * This is the public entry point. Only the top part of the review is drawn, inside a Column that
 * takes the caller's modifier, and reviewScore.overall is the only score it reads.
 */
@Composable
fun ProviderDetailReviewGuestView(
    review: ProviderReviewItem,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        ProviderDetailReviewGuestTopView(
            reviewer = review.reviewer,
            objective = review.objective,
            companion = review.companion,
            stayTime = review.stayDate,
            postTime = review.postDate,
            overall = review.reviewScore.overall
        )
    }
}

/**
 * FlowRow wraps the stay detail items onto new lines when they do not fit the width, and it needs
 * the opt-in to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ProviderDetailReviewerStayDetail(reviewer: ProviderReviewer?,
                                             objective: DateRange2,
                                             companion: DateLimits,
                                             stayTime: YearMonth,
) {
    val density = LocalDensity.current
    // Shared item height, filled in once the first item has been measured
    val heightState = remember { mutableStateOf<Dp?>(null) }
    FlowRow(modifier = Modifier.fillMaxWidth(1.0f)) {
        // A new ReviewerStayDetailRowContent is built on each recomposition and invoked at once
        // with the FlowRow scope. heightState survives this because it is remembered outside that
        // object.
        ReviewerStayDetailRowContent(reviewer, density, objective, companion, stayTime, heightState)(this)
    }
}

/**
 * The function is composable because it reads TravelTheme colours. The branch is picked by enum
 * ordinal, not by named constants. Ordinals 0, 2 and 3 get the primary container variant with the
 * User icon, ordinal 1 gets the secondary container variant with UserBusiness, and any other
 * ordinal throws NoWhenBranchMatchedException.
 */
@Composable
fun DateRange2.toBackgroundColorAndIcon(): Pair<Color, ImageVector> {
    return when (this.ordinal) {
        0, 2, 3 -> {
            TravelTheme.colors.primaryContainerVariant.let {
                it to Icons.Filled.User
            }
        }
        1 -> {
            TravelTheme.colors.let {
                it.secondaryContainerVariant.let {
                    it to Icons.Filled.UserBusiness
                }
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
