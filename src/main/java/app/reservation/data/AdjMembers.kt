/*
 * Serializable pair of a nullable adjMemberCategory string and a nullable Money charge.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

@Serializable
data class AdjMembers (
    val adjMemberCategory: String?,
    val adjCharge : Money?
)
