/*
 * Suspending callable that has the view model's cacheRepository clear expired cache entries.
 */
package app.di

class ClearCacheLambda(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.cacheRepository.clearExpiredCache()
    }
}
