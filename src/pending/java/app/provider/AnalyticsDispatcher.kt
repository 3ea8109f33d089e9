package app.provider

import app.logging.Log
import app.sales.SalesData

@Suppress("StringLiteralDuplication")
public class AnalyticsDispatcher(
  private val viewModel: ReviewPromptViewModel,
) : (String) -> SalesData? {
  /**
   * Returns data only when all four fields parse and bookingId is not blank. Any missing field
   * logs a warning and returns null.
   */
  private fun resolveSales(output: String): SalesData? {
    Log.setTag("TrackAnalytics(ResolveSales)")
    Log.debug("output=$output")
    var result: SalesData? = null
    try {
      val bookingId: String? = viewModel.extractValue("rt.yoyakuNo", output)?.trim()
      // Text that is not a number throws NumberFormatException here. The catch below logs it, and
      // the result stays null.
      val productId: Long? = viewModel.extractValue("rt.hotelNo", output)?.trim()?.toLong()
      val productCount: Int? = viewModel.extractValue("rt.staying", output)?.trim()?.toInt()
      val price: Double? = viewModel.extractValue("rt.sales", output)?.trim()?.toDouble()
      if (!bookingId.isNullOrEmpty() && productId != null && productCount != null &&
				  price != null) {
        result = SalesData(bookingId, productId, productCount, price)
      } else {
        Log.setTag("TrackAnalytics(ResolveSales)")
        Log.warn("bookingId=$bookingId & productId=$productId & productCount=$productCount & price=$price")
      }
    } catch (ex: Exception) {
      Log.setTag("TrackAnalytics(ResolveSales)")
      Log.error("Error parsing output=$output", emptyArray<Any>(), ex)
    }
    return result
  }

  public override fun invoke(p0: String): SalesData? {
    return resolveSales(p0)
  }
}
