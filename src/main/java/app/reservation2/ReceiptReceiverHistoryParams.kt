/*
 * Holds the booking ID used as a receipt receiver history parameter.
 */
package app.reservation2

data class ReceiptReceiverHistoryParams(
    val issueHistoryParamBookingId: String,
)
