/*
 * Holds the display values of a cancellation card: color, status, short text, period, charge text
 * and optional extra lines.
 */
package app.reservation.ui

data class CancelCardInfo(
    val cancelColor: BookmarkCardColor,
    val cancelStatus: BookmarkCancelStatus,
    val shortInfo: String,
    val cancelPeriod: String,
    val cancelChargeStr: String,
    val specialStrList: List<String>?
)
