/*
 * Serializable modal content with a fixed serial name, holding links, features, header, steps, a
 * title and a caution block.
 */
package provider.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.provider.data.Modal")
data class Modal(
    val detailLink: DetailLink,
    val features: Features,
    val header: Header,
    @SerialName("ichibaLink")
    val ichibaLinkSecondary: IchibaLinkSecondary,
    val steps: Steps,
    val title: String,
    val caution: Caution,
)
