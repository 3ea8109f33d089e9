/*
 * Describes a provider, with an id, a name, an optional exterior image and optional remarks, and
 * check-in and check-out times.
 */
package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The times stay plain strings, so any parsing into time values happens outside this class.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.ProviderResponse")
data class ProviderResponse(
  val id: Long,
  val name: String,
  val exteriorImage: ExteriorImageResponse?,
  val checkinStartTime: String,
  val checkinEndTime: String,
  val checkoutTime: String,
  val checkinTimeOptions: List<String>,
  val remarks: RemarksResponse?
)
