/*
 * Fills the profile screen's lazy list with six header rows built from the profile state, then a
 * loading row, an empty-list row, or one row per review. Both profileUiState and reviewsUiState
 * are read each time invoke runs, and the header lambdas keep the profile value read at that
 * moment.
 */
package app.review.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

import app.common.KeySelector
import app.navigation.Navigator
import app.navigation.external.ExternalNavigator
import app.ui.lazy.IndexedKey

/**
 * Implements Function1 over LazyListScope, so an instance can be handed over as a lazy list's
 * content block.
 */
public class UserProfileLazyColumnBlock(
    val profileUiState: State<UserProfileViewState>,
    val userId: State<String>,
    val reviewsUiState: State<UserReviewsViewState>,
    val navigator: Navigator,
    val reviewsLikeInfo: State<*>,
    val reviewAnonymityInfo: State<*>,
    val showReviewBottomSheet: MutableState<Boolean>,
    val externalNavigator: ExternalNavigator,
    val viewModel: UserProfileViewModel,
    val activity: AppCompatActivity,
    val showFullScreenBottomSheet: MutableState<Boolean>,
    val currentReview: MutableState<*>,
) : Function1<LazyListScope, Unit> {
    public override operator fun invoke(`$this$LazyColumn`: LazyListScope) {
        // Read once, so all six header rows show the same profile value.
        val overallViewState: UserProfileViewState = profileUiState.value
        `$this$LazyColumn`.item(
            content = composableLambdaInstance(710001102, true, ProfileHeaderItem(overallViewState)),
        )
        // The summary row gets the user id and reviews as State holders, not values, so it reads
        // them itself.
        `$this$LazyColumn`.item(
            content = composableLambdaInstance(
                1505238199,
                true,
                ProfileSummaryItem(overallViewState, userId, reviewsUiState, navigator),
            ),
        )
        `$this$LazyColumn`.item(
            content = composableLambdaInstance(423700374, true, ProfileBioItem(overallViewState)),
        )
        `$this$LazyColumn`.item(
            content = composableLambdaInstance(-657837451, true, ProfileSnsItem(overallViewState)),
        )
        `$this$LazyColumn`.item(
            content = composableLambdaInstance(-1739375276, true, ProfileCountItem(overallViewState)),
        )
        `$this$LazyColumn`.item(
            content = composableLambdaInstance(1474054195, true, ProfileTabItem(overallViewState)),
        )
        val viewState: UserReviewsViewState = reviewsUiState.value
        // While loading, only a placeholder follows the headers, and returning skips the empty
        // check and the review rows.
        if (viewState.isLoading) {
            `$this$LazyColumn`.item(content = UserProfileItems.loadingItem)
            return
        }
        val reviews = viewState.data
        // A failed load also has empty data but skips this branch: items then gets a size of 0, so
        // only the headers show.
        if (reviews.isEmpty() && !viewState.isFailed) {
            `$this$LazyColumn`.item(content = UserProfileItems.emptyItem)
            return
        }
        val keySelector = KeySelector(10)
        // One ReviewListItem lambda draws every row by index, sharing the like and anonymity
        // overrides, the sheet flags and the view model.
        `$this$LazyColumn`.items(
            reviews.size,
            IndexedKey(29, keySelector, reviews),
            IndexedContentType(0, ItemDefaults.contentType, reviews),
            composableLambdaInstance(
                -632812321,
                true,
                ReviewListItem(
                    reviews,
                    viewState,
                    reviewsLikeInfo,
                    reviewAnonymityInfo,
                    showReviewBottomSheet,
                    externalNavigator,
                    viewModel,
                    activity,
                    showFullScreenBottomSheet,
                    currentReview,
                ),
            ),
        )
    }
}
