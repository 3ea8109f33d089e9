/*
 * Fetches the hometown-tax hotels for the given id and emits their items in a Success. A Failure
 * is emitted unchanged instead.
 */
package app.search.flow2

import app.search.HolidayDataSource
import kotlinx.coroutines.flow.FlowCollector
import app.result.ApiResults

class ProviderListMapper(
  private val source: HolidayDataSource,
  private val id: Long
) {
  suspend operator fun invoke(collector: FlowCollector<Any?>) {
    // The id goes to the API call without any checks.
    val result = source.providerApiClient.getHometownTaxHotel(id)
      .run {
        when (this) {
          is ApiResults.Success -> ApiResults.Success(data.hometownTaxHotel.items)
          is ApiResults.Failure -> this
        }
      }

    collector.emit(result)
  }
}
