/*
 * Holds a coupon's optional name and amount for serialization, and its toString prints both under
 * the label Coupon.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

@Serializable
data class Coupon2(
	val name: String?, 
	val amount: Money?
) {
	override fun toString(): String {
		return "Coupon(name=" + name + ", amount=" + amount + ")"
	}
}
