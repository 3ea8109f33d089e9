/*
 * Moves resultsState through loading and then to either loaded or empty once both async loads
 * finish. Both loaders start before either is awaited, so they run concurrently in the given
 * scope, and a failure in either surfaces at its await.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

// Loads both result lists in parallel and publishes their distinct union.
internal class CombineResultsLambda(
    private val viewModel: CombinedResultsViewModel,
    private val firstQuery: String,
    private val secondQuery: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resultsState.update { ResultsLoading }
        val firstDeferred = scope.async(block = FirstResultsLoader(viewModel, firstQuery))
        val secondDeferred = scope.async(block = SecondResultsLoader(viewModel, secondQuery))
        val first = firstDeferred.await()
        val second = secondDeferred.await()
        // The first list's order is kept and repeats are dropped, e.g. [a, b] + [b, c] gives [a,
        // b, c].
        val list = (first + second).distinct()
        viewModel.resultsState.update {
            if (list.isNotEmpty()) ResultsLoaded(list) else ResultsEmpty
        }
    }
}
