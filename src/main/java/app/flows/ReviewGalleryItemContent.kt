/*
 * Draws the overlay for one review in the gallery, pinned to the bottom of the enclosing Box. It
 * picks the review by index, takes its like state from the cache or else from the review itself,
 * and wires three actions. Like taps go to the view model, avatar taps open the author's page, and
 * "read more" opens the report menu through the two MutableState holders.
 */
package app.flows

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.review.compose.ReviewGalleryOverlay
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.ui.Alignment
import navargs.EventTarget
import review.responses.ReviewItemData
import review.responses.ReviewMediaGallery

/**
 * A BoxScope extension because the overlay uses align, which exists only inside a Box.
 */
@Composable
internal fun BoxScope.ReviewGalleryItemContent(
    galleryData: ReviewMediaGallery,
    initialReviewItems: Int,
    likeStateCache: Map<String, Pair<Boolean, Int>>,
    reportTarget: MutableState<ReviewItemData?>,
    showReportMenu: MutableState<Boolean>,
    viewModel: ReviewGalleryViewModel,
    currentActivity: AppCompatActivity,
    onShowMyReviewPage: (EventTarget, Boolean) -> Unit
) {
    // initialReviewItems is used as an index into reviewList; out of range draws nothing, e.g. a
    // list of 3 with index 3 returns early.
    val selectedReviewItem = galleryData.reviewList.getOrNull(initialReviewItems) ?: return
    // The cache wins when it has the review's id, so a like update shows without rebuilding the
    // review; otherwise the review's own isLiked and likeCount form the pair.
    val currentLikeState =
        likeStateCache[selectedReviewItem.id] ?: (
            selectedReviewItem.isLiked to selectedReviewItem.likeCount
        )

    // 匿名化されていない口コミのみタップ可能
    val canShowDetail = !selectedReviewItem.isAnonymous
    // A null avatar action is passed when the review is anonymous, so the author page cannot be
    // reached from it.
    val onToMyReviewPageClick =
        if (canShowDetail) {
            // ignoreAnonymous is false here, but only non-anonymous reviews reach this branch, so
            // self reviews open MyReviewPageRoute and others open the author's OtherUser page.
            ToMyReviewClickAction(
                review = selectedReviewItem,
                onShowMyReviewPage = onShowMyReviewPage,
                showNativeMyReview = viewModel.showNativeMyReview,
                ignoreAnonymous = false
            )
        } else {
            // Null rather than an empty lambda, so the overlay receives no avatar action at all.
            null
        }

    // ViewModel の updateLikeStatus を呼び出す処理
    val onLike: () -> Unit =
        LikeClickAction(
            review = selectedReviewItem,
            viewModel = viewModel,
            currentActivity = currentActivity,
            likeState = currentLikeState
        )

    // Only the first media entry is checked; if it has a videoId, the bottom padding grows from
    // large1 to large3.
    val hasVideo = selectedReviewItem.media?.firstOrNull()?.videoId != null

    // readMore sets reportTarget before showing the menu, so the menu already has its review when
    // it opens.
    ReviewGalleryOverlay(
        review = selectedReviewItem,
        isLiked = currentLikeState.first,
        likesCount = currentLikeState.second,
        readMore = {
            reportTarget.value = selectedReviewItem
            showReportMenu.value = true
        },
        onLikeClick = onLike,
        onAvatarClick = onToMyReviewPageClick,
        modifier =
            Modifier
                .fillMaxWidth(1.0f)
                .align(Alignment.BottomCenter)
                .padding(bottom = if (hasVideo) TravelTheme.spacing.large3 else TravelTheme.spacing.large1)
    )
}
