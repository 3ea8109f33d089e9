/*
 * Serializable object with a single string element, receiptData, encoded as one structure.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class IssueReceiptBody(
    val receiptData: String
)
