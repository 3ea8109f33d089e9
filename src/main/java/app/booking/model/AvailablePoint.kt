/*
 * Holds a point total, its cash part and an untyped price list.
 */
package app.booking.model

data class AvailablePoint(
    val totalPoint: Int,
    val cashPoint: Int,
    val prices: ArrayList<*>,
)
