/*
 * Fetches provider data for the view model's hotel number through the source's API client and
 * emits exactly one state: LoadedState with the success value or ErrorState with the failure
 * value.
 */
package app.provider

import app.result.ApiResults
import app.search.HolidayDataSource
import kotlinx.coroutines.flow.FlowCollector

internal class ResultMappingFlow(
    private val source: HolidayDataSource,
    private val request: ProviderDetailViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val state: Any =
            when (val result = source.providerApiClient.fetch(request.hotelNo)) {
                is ApiResults.Success -> LoadedState(result.value)
                is ApiResults.Failure -> ErrorState(result.value)
            }
        collector.emit(state)
    }
}
