/*
 * Serializable point-grant details in which every field is nullable, including the point amount
 * held as Money and the rate as Double.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

@Serializable
data class PointInfo(
    val grantPointTiming: String?,
    val isPtAdd: Boolean?,
    val link: String?,
    val name: String?,
    val pointAmount: Money?,
    val pointRate: Double?,
    val ptAmtUnit: String?,
    val ptRateUnit: String?,
) {
    companion object
}
