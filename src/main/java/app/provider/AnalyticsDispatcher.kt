/*
 * Turns a text output into SalesData by reading four keyed values through
 * ReviewPromptViewModel.extractValue, trimming and parsing them. A SalesData is built only when
 * every value is present and parses. Any other case is logged and yields null. invoke only
 * forwards its argument to resolveSales.
 */
package app.provider

import logging.Logger3.Companion.instance as Log
import app.sales.SalesData

@Suppress("StringLiteralDuplication")
public class AnalyticsDispatcher(
  private val viewModel: ReviewPromptViewModel,
) : (String) -> SalesData? {
  private fun resolveSales(output: String): SalesData? {
    Log.tag = "TrackAnalytics(ResolveSales)"
    Log.debug("output=$output")
    // result stays null unless the success branch below runs, so each failed path returns null.
    var result: SalesData? = null
    try {
      val bookingId: String? = ReviewPromptViewModel.extractValue("rt.yoyakuNo", output)?.trim()
      val productId: Long? = ReviewPromptViewModel.extractValue("rt.hotelNo", output)?.trim()?.toLong()
      val productCount: Int? = ReviewPromptViewModel.extractValue("rt.staying", output)?.trim()?.toInt()
      val price: Double? = ReviewPromptViewModel.extractValue("rt.sales", output)?.trim()?.toDouble()
      // A booking id of only spaces trims to "", which isNullOrEmpty rejects.
      if (!bookingId.isNullOrEmpty() && productId != null && productCount != null &&
				  price != null) {
        result = SalesData(bookingId, productId, productCount, price)
      } else {
        Log.tag = "TrackAnalytics(ResolveSales)"
        Log.warn("bookingId=$bookingId & productId=$productId & productCount=$productCount & price=$price")
      }
    } catch (ex: Exception) {
      Log.tag = "TrackAnalytics(ResolveSales)"
      Log.error("Error parsing output=$output", exception = ex)
    }
    return result
  }

  public override fun invoke(p0: String): SalesData? {
    return resolveSales(p0)
  }
}
