/*
 * Serializable body that holds receiverHistory as a required, non-null list of strings.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptReceiverHistoryBody (
    val receiverHistory : List<String>
)
