package app.review.ui

import androidx.appcompat.app.i_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.lambdas.FeedbackToggleExec
import app.review.compose.DeleteSelectionExec
import app.review.compose.ReviewItem
import app.review.compose.ReviewType
import app.rpc.args.SearchNavigation
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import review.responses.ReviewItemData

/**
 * Draws the review at the given index, letting locally held like and anonymity overrides win over
 * the values in reviews.
 */
class ReviewListItem(
    private val reviews: List<ReviewItemData>,
    private val pageState: UserReviewsViewState,
    private val selectedMap: State<Map<String, Pair<Boolean, Int>>>,
    private val expandedMap: State<Map<String, Boolean>>,
    private val sortState: MutableState<Boolean>,
    private val listener: SearchNavigation,
    private val callbacks: UserProfileViewModel,
    private val host: i_2,
    private val likeState: MutableState<Boolean>,
    private val reviewState: MutableState<Boolean>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        val review = reviews[index]
        // Override keyed by review id; with no entry it falls back to the review's own liked flag
        // and like count.
        val localLikeState = selectedMap.value[review.id] ?: (review.isLiked to review.likeCount)
        val localFeedbackState = expandedMap.value[review.id] ?: review.isAnonymous
        // The row renders the overridden anonymity flag, not the one stored in reviews.
        val localReview = review.copy(isAnonymous = localFeedbackState)
        val box = Modifier.fillMaxWidth().padding(TravelTheme.spacing.medium2)

        ReviewItem(
            ReviewType.MY_REVIEW,
            localReview,
            localLikeState.first,
            localLikeState.second,
            g2_2.e0(emptySet()),
            false,
            null,
            LikeToggleExec(review, localFeedbackState, sortState),
            DeleteSelectionExec(7, listener, review),
            FeedbackToggleExec(1, review, localLikeState, callbacks, host),
            FeedbackSubmitExec(review, likeState, reviewState, 0),
            NavigationHandler(review, listener),
            NavigationHandler(listener, review),
            box
        )
        // No divider below the last review. This compares against pageState.reviews, not reviews,
        // so both lists must end with the same item; last() throws if pageState.reviews is empty.
        if (review != pageState.reviews.last()) {
            SectionDivider()
        }
    }

}
