/*
 * Pairs a nullable special label with its nullable percent for serialization.
 */
package app.reservation.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Special(
  val special: String?,
  val specialPercent: Int?
) {
  companion object
}
