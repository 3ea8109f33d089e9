/*
 * Serializable pair of prompt and text strings, used as one entry in Concierge's top list.
 */
package app.home.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.home.data.ConciergeText")
data class ConciergeText(
    val prompt: String,
    val text: String,
)
