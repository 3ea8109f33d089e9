/*
 * Sends the FilterEvent object into the view model's events, suspending until emit returns.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

class StepEventEmitter(private val viewModel: YadoNewsFilterViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(FilterEvent)
    }
}
