package app.setting.review

// Lambda - calls clearCachedFilters
internal class ClearFiltersCacheLambda(
    private val viewModel: PostReviewViewModel
) : suspend (Any?) -> Unit {
    /**
     * The emitted value is ignored.
     */
    override suspend fun invoke(userInfo: Any?) {
        viewModel.clearFiltersCacheUseCase.clearCachedFilters()
    }
}
