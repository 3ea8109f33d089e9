/*
 * Holds QR code settings that default to level M, size 2 and version 7; @Required makes each key
 * mandatory when decoding.
 */
package app.reservation.data

import androidx.annotation.Keep
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class QrCodeInfo (
  @Required
  val errorCorrectLevel: String? = "M",
  @Required
  val size: Int? = 2,
  @Required
  val version: Int? = 7,

) {
  companion object
}
