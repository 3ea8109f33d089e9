/*
 * Suspending block that fetches the review media config through source's API client and emits it
 * once.
 */
package app.provider

import app.result.ApiResults
import app.review.ApiClientHolder
import kotlinx.coroutines.flow.FlowCollector
import review.responses.ReviewMediaConfig

class ForwardValueLambda(
    val source: ApiClientHolder,
) : suspend (FlowCollector<ReviewMediaConfig>) -> Unit {

    override suspend fun invoke(sink: FlowCollector<ReviewMediaConfig>) {
        // On failure a default-constructed ReviewMediaConfig is emitted instead, so the sink
        // always receives exactly one value.
        val config = when (val result = source.apiClient.fetchReviewMediaConfig()) {
            is ApiResults.Success -> result.value
            is ApiResults.Failure -> ReviewMediaConfig()
        }
        sink.emit(config)
    }
}
