package reservation.coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName fixes its serial name regardless of the Kotlin class name; url, img,
 * ext and target are the wire keys.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.campaign.data.Campaign")
data class Campaign(
    val title: String,
    val description: String,
    @SerialName("url") val redirectUrl: String,
    @SerialName("img") val imageUrl: String,
    @SerialName("ext") val imageExtension: String,
    @SerialName("target") val targetPlatforms: List<String>
) {
    // Optional in the payload; defaults to whether the "app" platform is targeted.
    val isAppSupported: Boolean = "app" in targetPlatforms
}
