/*
 * Pairs a Header3 with an IssueReceiptBody as one serializable value.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
public data class IssueReceiptInfo(
    public val header: Header3,
    public val body: IssueReceiptBody
)
