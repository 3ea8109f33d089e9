/*
 * Emits exactly one review summary into the given collector: null when the new reviews UI is off,
 * without calling the API, and otherwise the fetched summary or null on failure.
 */
package app.provider

import app.result.ApiResults
import app.review.ApiClientHolder
import review.responses.ProviderReviewSummary

class SearchResultEmitter(
    private val model: ProviderDetailViewModel,
    private val repository: ApiClientHolder,
) {

    suspend fun emitTo(collector: kotlinx.coroutines.flow.FlowCollector<ProviderReviewSummary?>) {
        if (!model.showNewReviewsUI) {
            collector.emit(null)
            return
        }
        // The hotel number is sent in string form, so 123 becomes "123".
        val hotelId = model.hotelNo.toString()
        val result = repository.apiClient.fetchReviewSummary(hotelId)
        val value = when (result) {
            is ApiResults.Success -> result.value
            is ApiResults.Failure -> null
            else -> throw kotlin.NoWhenBranchMatchedException()
        }
        collector.emit(value)
    }

}
