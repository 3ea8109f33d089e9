/*
 * Wraps the ReceiptReceiverHistory list read from the key receiverhistory; the property is
 * non-nullable and has no default, so decoding needs that key.
 */
package app.reservation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("jp.co.example.travel.andro.reservation.data.ReceiptReceiverHistoryInfo.ReceiptReceiverHistoryBody")
@Serializable
data class ReceiptReceiverHistoryBody(
    @SerialName("receiverhistory")
    val receiverHistory: List<ReceiptReceiverHistory>,
)
