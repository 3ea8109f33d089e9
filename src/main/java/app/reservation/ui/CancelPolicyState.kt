/*
 * Groups a status-and-number pair, cancel card entries and an optional fee.
 */
package app.reservation.ui

import kotlin.Pair

data class CancelPolicyState(
    val activeStatus: Pair<ActiveStatusType, Int>,
    val cancelCardInfoList: List<CancelCardInfo>,
    val cancelFeeItem: FeeInfo?
)
