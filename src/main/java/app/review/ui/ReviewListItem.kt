package app.review.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.review.compose.ReviewItem
import app.review.compose.ReviewType
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.persistentSetOf
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import provider.data.ProviderDetailTab
import review.responses.ReviewItemData

/**
 * Draws the review at the given index, letting locally held like and anonymity overrides win over
 * the values in reviews. The row's handlers follow the compiled forms: the dots open the review's
 * sheet (CapturedLambda case 7), the like goes to the view model (ActionLambda case 5), the
 * accommodation, plan and room open their pages (as the review gallery's do). The card's "more" (a
 * full-screen sheet) has no place here: this card shows the whole comment.
 */
class ReviewListItem(
    private val reviews: List<ReviewItemData>,
    private val pageState: UserReviewsViewState,
    private val likes: State<Map<String, Pair<Boolean, Int>>>,
    private val anonymity: State<Map<String, Boolean>>,
    private val reviewSheet: MutableState<ReportReviewUiState>,
    private val searchNavigation: SearchNavigation,
    private val viewModel: UserProfileViewModel,
    private val host: AppCompatActivity?,
) {

    @Composable
    operator fun invoke(index: Int) {
        val review = reviews[index]
        // Override keyed by review id; with no entry it falls back to the review's own liked flag
        // and like count.
        val localLikeState = likes.value[review.id] ?: (review.isLiked to review.likeCount)
        val localAnonymity = anonymity.value[review.id] ?: review.isAnonymous
        // The row renders the overridden anonymity flag, not the one stored in reviews.
        val localReview = review.copy(isAnonymous = localAnonymity)
        val box = Modifier.fillMaxWidth().padding(TravelTheme.spacing.medium2)
        val providerId by lazy { review.provider.id.toLong() }

        ReviewItem(
            type = ReviewType.MY_REVIEW,
            data = localReview.copy(likeCount = localLikeState.second),
            isExpanded = true,
            maxLines = Int.MAX_VALUE,
            keywords = persistentSetOf(),
            isLiked = localLikeState.first,
            onCardClick = null,
            onDotClick = {
                reviewSheet.value = ReportReviewUiState(
                    true, review.id, review.author.userId, review.status, review.isSelfReview,
                    !review.replies.isNullOrEmpty(), localAnonymity,
                )
            },
            onProviderClick = { searchNavigation.openRoomPlan(providerId, ProviderDetailTab.OVERVIEWS, RoomPlanTab.ROOM, false, false) },
            onLikeClick = { host?.let { viewModel.setReviewLiked(review.id, !localLikeState.first, it) } },
            showMoreOnFullScreen = {},
            onPlanInfoClick = { planId, planName ->
                searchNavigation.openRoomSearch(providerId, planId.toIntOrNull(), review.provider.name, null, planName, false)
            },
            onRoomInfoClick = { itemId, name -> searchNavigation.submitReview(providerId, review.provider.name, itemId, name) },
            modifier = box,
        )
        // No divider below the last review. This compares against pageState.data, not reviews,
        // so both lists must end with the same item; last() throws if pageState.data is empty.
        if (review != pageState.data.last()) {
            SectionDivider()
        }
    }

}
