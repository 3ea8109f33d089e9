/*
 * Serializable holder of an image path and a list of concierge text entries, encoded under a fixed
 * serial name.
 */
package app.home.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.home.data.Concierge")
data class Concierge(
    val imgPath: String,
    val top: List<ConciergeText>,
)
