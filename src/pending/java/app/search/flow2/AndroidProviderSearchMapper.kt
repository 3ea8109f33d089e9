/*
 * Fetches promotions and emits, in a Success, the first hotel-list mobile item that targets
 * "android". Failures pass through unchanged.
 */
package app.search.flow2

import app.search.HolidayDataSource
import kotlinx.coroutines.flow.FlowCollector
import app.result.ApiResults

class AndroidProviderSearchMapper(
  private val source: HolidayDataSource,
) {
  suspend operator fun invoke(collector: FlowCollector<Any?>) {
    val result = source.providerApiClient.getPromotions()
      .run {
        when (this) {
          is ApiResults.Success -> {
            // The emptiness filter runs first. An android item with a blank url or text is skipped
            // in favour of a later complete one. If none qualifies, null is emitted.
            ApiResults.Success(
              data.hotelList.mobileList.items
                .filter { it.url.isNotEmpty() && it.text.isNotEmpty() }
                .firstOrNull { it.target == "android" }
            )
          }
          is ApiResults.Failure -> this
        }
      }

    collector.emit(result)
  }
}
