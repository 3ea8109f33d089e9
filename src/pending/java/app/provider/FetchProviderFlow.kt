/*
 * Fetches provider data for the view model's hotel number and emits one state into the collector:
 * Loaded2 wrapping the success data, or ErrorState6 wrapping the failure's error.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

class FetchProviderFlow(
    private val repository: TaggedHolder,
    private val request: ProviderDetailViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<Any>, trigger: Any?) {
        val request = request.hotelNo
        val apiResult = repository.fetchWithToken(providerId = request)
        val result = when (apiResult) {
            is ApiResults.Failure -> ErrorState6(apiResult.error)
            is ApiResults.Success -> apiResult.data.run {
                Loaded2(basicInfoList = this)
            }
        }
        collector.emit(result)
    }
}
