package mapper

import components.CancelPolicyCardType
import provider.data.PenaltyType

/** A cancel policy's card type: its penalty, and whether it is the first of the list (the policy that applies now). */
fun toCancelPolicyCardType(type: PenaltyType, isRefundPolicy: Boolean): CancelPolicyCardType = CancelPolicyCardType(type, isRefundPolicy)
