/*
 * Builds the click handler that opens a review author's page. A self review always goes to
 * MyReviewPageRoute. Other reviews go to the author's OtherUser page, unless ignoreAnonymous is
 * true and the review is anonymous, in which case the handler does nothing.
 */
package app.flows

import navargs.EventTarget
import navargs.MyReviewPageRoute
import navargs.OtherUser
import review.responses.ReviewItemData

/**
 * 口コミ投稿者のページへの遷移処理
 *
 * ignoreAnonymous が true の場合、匿名化された他人の口コミでは遷移しない
 */
@Suppress("FunctionNaming")
internal fun ToMyReviewClickAction(
    review: ReviewItemData,
    onShowMyReviewPage: (EventTarget, Boolean) -> Unit,
    showNativeMyReview: Boolean,
    ignoreAnonymous: Boolean
) = {
    when {
        // Checked first, so a self review opens the own page even when it is anonymous.
        review.isSelfReview -> {
            // 自分のレビュー
            onShowMyReviewPage(MyReviewPageRoute, showNativeMyReview)
        }

        // With ignoreAnonymous false, every other user's review navigates; with it true, an
        // anonymous review falls to else.
        !ignoreAnonymous || !review.isAnonymous -> {
            // 他人のレビュー
            onShowMyReviewPage(
                OtherUser(review.author.userId),
                showNativeMyReview
            )
        }

        else -> {
            // 匿名化されたレビュー: 遷移しない
        }
    }
    Unit
}
