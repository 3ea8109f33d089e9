package reservation.coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this type in serialized form, so moving
 * or renaming the class keeps the format unchanged.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.campaign.data.ContentResponse")
data class ContentResponse(
    @SerialName("svg_icon") val icon: String,
    val title: String,
    @SerialName("url") val redirectUrl: String,
    @SerialName("target") val targetPlatforms: List<String>,
) {
    // Declared in the body so that it stays out of equals, hashCode and toString.
    val isAppSupported: Boolean = targetPlatforms.contains("app")
}
