/*
 * Holds one charge adjustment record: a date, a member category and four Money amounts, all
 * nullable and serializable.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

@Serializable
data class AdjCharges(
    val adjDate: String?,
    val adjMemberCategory: String?,
    val beforeAdjCharge: Money?,
    val afterAdjCharge: Money?,
    val adjCharge: Money?,
    val adjRefundCharge: Money?
)
