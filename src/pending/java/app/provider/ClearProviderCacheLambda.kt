package app.provider

import kotlinx.coroutines.CoroutineScope

/**
 * Функция для очистки кэша отелей.
 */
private class ClearProviderCacheLambda(
    private val viewModel: ProviderDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // только в том случае когда показывается new UI reviews
        if (viewModel.showNewReviewsUI) {
            // Entries are keyed by hotelNo as a string, so keys must be built the same way where
            // entries are stored.
            viewModel.newReviewFilterRepository.filterCache.remove(viewModel.hotelNo.toString())
        }
    }
}
