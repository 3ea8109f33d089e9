/*
 * Serializable envelope that pairs a required Header2 with a ReceiptReceiverHistoryBody that may
 * be null.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptReceiverHistoryInfo(
    val header: Header2,
    val body: ReceiptReceiverHistoryBody?
)
