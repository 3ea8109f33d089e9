/*
 * Loads holiday data once from the repository. On success it emits the modal of the data, cast to
 * HometownTaxCommon; on failure it emits null.
 */
package app.provider

import app.search.HolidayDataSource
import kotlinx.coroutines.flow.FlowCollector
import provider.data.HometownTaxCommon
import provider.data.Modal

internal class ResultEmitter(
    val repository: HolidayDataSource,
)

internal suspend fun ResultEmitter.invoke(it: FlowCollector<Modal?>) {
    when (val response = repository.loadHolidayDays()) {
        is ApiResults.Success -> {
            it.emit((response.data as HometownTaxCommon).modal)
        }
        is ApiResults.Failure -> {
            it.emit(null)
        }
    }
}
