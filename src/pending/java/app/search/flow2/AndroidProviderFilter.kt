/*
 * Fetches promotions and emits, in a Success, the first hotel-top mobile item whose target is
 * "android". It emits null when none matches, and it passes failures through unchanged.
 */
package app.search.flow2

import app.search.HolidayDataSource
import kotlinx.coroutines.flow.FlowCollector
import app.result.ApiResults

class AndroidProviderFilter(
  private val source: HolidayDataSource,
) {
  suspend operator fun invoke(collector: FlowCollector<Any?>) {
    val result = source.providerApiClient.getPromotions()
      .run {
        when (this) {
          is ApiResults.Success -> {
            ApiResults.Success(
              data.hotelTop.mobileTops.items
                .firstOrNull { it.target == "android" }
            )
          }
          is ApiResults.Failure -> this
        }
      }

    // Each invocation emits exactly one value, success or failure.
    collector.emit(result)
  }
}
