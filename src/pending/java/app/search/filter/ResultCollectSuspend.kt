/*
 * Fetches from the panel's target and emits the result list to the collector. A failure is emitted
 * as an empty list.
 */
package app.search.filter

import app.advise.AdviseLoadPanel
import app.home.data.DomesticRepository
import app.result.ApiResults
import kotlinx.coroutines.flow.FlowCollector

public suspend fun AdviseLoadPanel.resultAssembly(collector: FlowCollector<List<*>>) {
        // target must be a DomesticRepository, or the cast throws ClassCastException.
        val list: List<*> = when (val accessor = (target as DomesticRepository).asFetchSend()) {
            is ApiResults.Success -> accessor.value
            is ApiResults.Failure -> emptyList<Any?>()
        }
        collector.emit(list)
    }
