/*
 * Describes a cancellation fee that defaults to no charge, no multiple rate and 50 percent.
 * @Required makes decoding fail when any of the three keys is absent, so these defaults apply only
 * when the object is built in code.
 */
package app.reservation.data

import androidx.annotation.Keep
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CancelFee(
  @Required
  @Serializable(with = MoneyAsDoubleSerializer::class)
  val charge: Money? = null,
  @Required
  val multipleRate: Boolean? = false,
  @Required
  val percent: Int? = 50,
) {
  companion object
}
