/*
 * Carries one cancellation charge entry whose fields are all nullable and whose three Money
 * amounts go through MoneyAsDoubleSerializer. No property has a default, so under default settings
 * every key must appear in the input, even if its value is null.
 */
package app.reservation.data

import androidx.annotation.Keep
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CancelCharges(
  val cancelDate: String?,
  val cancelMemberCategory: String?,
  @Serializable(with = MoneyAsDoubleSerializer::class) val beforeCancelCharge: Money?,
  val cancelChargePercent: Int?,
  @Serializable(with = MoneyAsDoubleSerializer::class) val cancelCharge: Money?,
  @Serializable(with = MoneyAsDoubleSerializer::class) val cancelRefundCharge: Money?
) {
  companion object
}
