/*
 * Passes the review id to the list action, then to the modal action once the list call returns.
 */
package app.setting.review

// Lambda - calls PostReviewNotificationAction
internal class UpdatePostReviewLambda(
    private val viewModel: PostReviewViewModel,
    private val reviewId: String
) {
    suspend operator fun invoke() {
        viewModel.updatePostReviewListUseCase.execute(reviewId)
        viewModel.updatePostReviewModalUseCase.execute(reviewId)
    }
}
