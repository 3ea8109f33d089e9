package app.search.filter

internal suspend fun disablePostReview(viewModel: SearchViewModel, reservationId: String) {
    // Both use cases get the same reservationId and run one after the other.
    viewModel.updatePostReviewListUseCase.execute(reservationId)
    viewModel.updatePostReviewModalUseCase.execute(reservationId)
}
