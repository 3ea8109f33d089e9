/*
 * Shows one provider review as a vertical stack: guest details, a traveler block with plan, room,
 * comment and media, a grid of four scores, and a provider reply block that appears only when the
 * review has a reply. ProviderDetailReviewItemView splits the ProviderReviewItem into these child
 * views. It turns plan and room taps into NavRoute values that carry the provider id and name, and
 * hands them to navigateTo. The score grid keeps one remembered width that all four score items
 * share, so their columns line up after the first layout pass.
 */
package app.review.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import accommodation.status.model.DateLimits
import accommodation.status.model.DateRange2
import app.navigation.compose.NavRoute
import app.provider.review.ProviderReviewItem
import app.provider.review.ProviderReviewScore
import app.provider.review.ProviderReviewer
import java.time.YearMonth
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList

@Composable
private fun PreviewProviderDetailReviewItemView() {
    // Sample review in which all four scores are set, so every score item shows a digit rather
    // than the dash fallback.
    val review = ProviderReviewItem(
        DateLimits.SOLO_TRAVEL,
        DateRange2.BUSINESS,
        YearMonth.of(2024, 11),
        null,
        ProviderReviewer(),
        ProviderReviewScore(
            comprehensive = 5,
            room = 4,
            meal = 2,
            spot = 1
        )
    )
    ProviderDetailReviewItemView(
        review = review,
        providerName = "みどり温泉 しずかの宿",
        providerId = 0L,
        navigateTo = {},
        isTopProvider = false
    )

}

@Composable
fun ProviderDetailReviewItemView(
    review: ProviderReviewItem,
    providerName: String,
    providerId: Long,
    navigateTo: (NavRoute) -> Unit,
    isTopProvider: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(
            top = TravelTheme.spacing.medium3,
            bottom = TravelTheme.spacing.medium2
        )
    ) {
        ProviderDetailReviewGuestView(
            review,
            modifier = Modifier.fillMaxWidth()
        )
        ProviderDetailReviewTravelerView(
            travelInfos = review.medias?.toImmutableList(),
            planTitle = review.plan,
            roomTypeName = review.room,
            reviewComment = review.comment,
            onClickPlan = { planId, roomId ->
                navigateTo(NavRoute.PlanDetail(providerId, providerName, planId, roomId))
            },
            onClickRoom = { roomId ->
                navigateTo(NavRoute.RoomDetail(providerId, providerName, roomId))
            },
            colors = isTopProvider,
            modifier = Modifier.fillMaxWidth()
        )
        ProviderDetailReviewerScoreView(
            score = review.reviewScore,
            modifier = Modifier
                .padding(top = TravelTheme.spacing.small3)
                .fillMaxWidth()
        )
        // The reply block is composed only for a non-null reply, while replyDate is passed as is
        // and may be null.
        review.reply?.let {
            ProviderDetailReviewPropertyReplyView(
                providerName = providerName,
                reply = it,
                replyDate = review.replyDate,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun ProviderDetailReviewScoreItemView(
    title: String,
    score: Int?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TravelText(
            text = title,
            style = TravelTheme.typography.labelMedium,
            color = TravelTheme.colors.onCanvasSecondary,
            verticalAlignment = Alignment.CenterVertically
        )
        Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
        // A missing score is shown as "-" so the item keeps its title and layout instead of
        // disappearing.
        TravelText(
            text = score?.toString() ?: "-",
            style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
            color = TravelTheme.colors.onCanvasPrimary,
            verticalAlignment = Alignment.CenterVertically
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ProviderDetailReviewerScoreView(score: ProviderReviewScore, modifier: Modifier = Modifier) {
    val density = LocalDensity.current
    // The width starts at 0.dp, so the first pass applies no minimum width. It is kept across
    // recompositions and only ever grows.
    var itemWidth by remember { mutableStateOf(0.dp) }
    FlowRow(modifier = modifier) {
        // Every item takes the width of the widest one so that the scores line up
        val itemModifier = Modifier
            .widthIn(min = itemWidth)
            .onGloballyPositioned { coordinates ->
                val width = with(density) { coordinates.size.width.toDp() }
                // Growing only prevents a feedback loop. For example, measured widths of 60, 80,
                // 70 and 75 dp set itemWidth to 80 dp, every item is then given a minimum of 80
                // dp, and no item can push the value back down.
                if (width > itemWidth) {
                    itemWidth = width
                }
            }
        ProviderDetailReviewScoreItemView(
            title = stringResource(R.string.review_property_total_score_title),
            score = score.comprehensive,
            modifier = itemModifier
        )
        ProviderDetailReviewScoreItemView(
            title = stringResource(R.string.review_property_room_score),
            score = score.room,
            modifier = itemModifier
        )
        ProviderDetailReviewScoreItemView(
            title = stringResource(R.string.review_property_meal_score),
            score = score.meal,
            modifier = itemModifier
        )
        ProviderDetailReviewScoreItemView(
            title = stringResource(R.string.review_property_location_score),
            score = score.spot,
            modifier = itemModifier
        )
    }
}
