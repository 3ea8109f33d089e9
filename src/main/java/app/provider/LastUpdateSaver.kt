/*
 * Coroutine body that reads the current epoch milliseconds from the view model's clock and passes
 * them to its review-date repository.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

internal class LastUpdateSaver(
    private val model: ReviewPromptViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val currentTime = model.clock.instant().toEpochMilli()
        model.inAppReviewDateRepository.saveReviewDate(currentTime)
    }

}
