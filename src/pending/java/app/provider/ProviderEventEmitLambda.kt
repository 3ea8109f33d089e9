/*
 * Emits a given renderable event into the view model's event flow. The scope argument is ignored,
 * and the call suspends for as long as emit does.
 */
package app.provider

import app.review.compose.Renderable
import kotlinx.coroutines.CoroutineScope

/**
 * Функция для эмита событий.
 */
private class ProviderEventEmitLambda(
    private val viewModel: ProviderDetailViewModel,
    private val event: Renderable,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(event)
    }
}
