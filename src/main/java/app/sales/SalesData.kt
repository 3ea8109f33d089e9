/*
 * Holds the booking ID, product ID, product count and price for one sale.
 */
package app.sales

data class SalesData(
    val bookingId: String,
    val productId: Long,
    val productCount: Int,
    val price: Double
)
