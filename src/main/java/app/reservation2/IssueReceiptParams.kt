/*
 * Holds the booking id, an optional receiver name and an optional address flag for issuing a
 * receipt, with equality and hashing over all three.
 */
package app.reservation2

data class IssueReceiptParams(
    val issueParamBookingId: String,
    val issueParamReceiverName: String?,
    val issueParamAddressOption: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssueReceiptParams) return false
        if (issueParamBookingId != other.issueParamBookingId) return false
        if (issueParamReceiverName != other.issueParamReceiverName) return false
        // A null address flag differs from both true and false.
        if (issueParamAddressOption != other.issueParamAddressOption) return false
        return true
    }

    override fun hashCode(): Int {
        var result = issueParamBookingId.hashCode()
        // A null field contributes 0; for example, an id hash h with both fields null gives 31 *
        // (31 * h).
        result = 31 * result + (issueParamReceiverName?.hashCode() ?: 0)
        result = 31 * result + (issueParamAddressOption?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IssueReceiptParams(issueParamBookingId=$issueParamBookingId, issueParamReceiverName=$issueParamReceiverName, issueParamAddressOption=$issueParamAddressOption)"
    }
}
