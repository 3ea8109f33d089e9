/*
 * Holds one serializable rental car option with a name, a count and a Money charge, all nullable,
 * and gives it value equality over those three fields.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

@Serializable
class RentACarCharges(
	val optionName: String?,
	val optionNum: Int?,
	val optionCharge: Money?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RentACarCharges) return false
		if (optionName != other.optionName) return false
		if (optionNum != other.optionNum) return false
		if (optionCharge != other.optionCharge) return false
		return true
	}

	override fun hashCode(): Int {
		// Null fields add 0 to the hash; for example, name null, count 2 and charge null give 31 *
		// 0 + 2 = 2, then 31 * 2 + 0 = 62.
		var result = optionName?.hashCode() ?: 0
		result = 31 * result + (optionNum ?: 0)
		result = 31 * result + (optionCharge?.hashCode() ?: 0)
		return result
	}

	override fun toString() = "RentACarCharges(optionName=$optionName, optionNum=$optionNum, optionCharge=$optionCharge)"
}
