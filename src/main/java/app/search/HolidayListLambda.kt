/*
 * Fetches the holiday list for its query through the repository's API client and emits the result
 * as one flow value.
 */
package app.search

import kotlinx.coroutines.flow.FlowCollector

class HolidayListLambda(
    private val repository: HolidayRepository,
    private val query: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val result = repository.holidayApiClient.getHolidayList(query)
        collector.emit(result)
    }
}
