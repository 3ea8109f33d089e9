/*
 * Holds one coupon's code, name, amount and special code, all nullable; amount is read and written
 * through MoneyAsDoubleSerializer.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CouponDetail(
    val code: String?,
    val name: String?,
    @Serializable(MoneyAsDoubleSerializer::class)
    val amount: Money?,
    val specialCode: Int?
)
