package app.flows

import androidx.appcompat.app.AppCompatActivity
import review.responses.ReviewItemData

/**
 * いいねボタンクリック時の処理
 */
@Suppress("FunctionNaming")
internal fun LikeClickAction(
    review: ReviewItemData,
    viewModel: ReviewGalleryViewModel,
    currentActivity: AppCompatActivity,
    likeState: Pair<Boolean, Int>
) = {
    @Suppress("ComposableViewModelType")
    viewModel.updateLikeStatus(
        reviewId = review.id,
        isLiked = likeState.first,
        currentActivity = currentActivity
    )
    Unit
}
