package app.search.filter

internal suspend fun searchByKeyword(viewModel: SearchViewModel, keyword: String) {
    // Both use cases get the same keyword and run one after the other.
    viewModel.updatePostReviewListUseCase.execute(keyword)
    viewModel.updatePostReviewModalUseCase.execute(keyword)
}
