package mapper

import app.provider.toBookingStatus
import app.ui2.CancelPolicyType
import provider.data.PenaltyType

/** A cancel policy's card type: its penalty's status, in force now for the first of the list (the policy that applies now). */
fun toCancelPolicyCardType(type: PenaltyType, isRefundPolicy: Boolean): CancelPolicyType = type.toBookingStatus(isRefundPolicy)
