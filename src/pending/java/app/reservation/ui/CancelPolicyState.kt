package app.reservation.ui

import kotlin.Pair

/**
 * Each half of activeStatus can be null on its own, apart from the other.
 */
data class CancelPolicyState(
    val activeStatus: Pair<Boolean?, Boolean?>,
    val cancelCardInfoList: ArrayList<CancelCardInfo>,
    val cancelFeeItem: CancelFeeItem?
)
