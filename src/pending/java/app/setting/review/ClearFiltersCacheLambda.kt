package app.setting.review

import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository

// Lambda - calls clearCachedFilters
internal class ClearFiltersCacheLambda(
    private val viewModel: PostReviewViewModel
) : suspend (Any?) -> Unit {
    /**
     * The emitted value is ignored. A repository that is not a FilterRepository throws
     * ClassCastException.
     */
    override suspend fun invoke(userInfo: Any?) {
        (viewModel.clearFiltersCacheUseCase.repository as FilterRepository).clearCachedFilters()
    }
}
