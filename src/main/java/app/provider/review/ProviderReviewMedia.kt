package app.provider.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 口コミ画像 model
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.provider.data.network.ProviderReviewMedia")
data class ProviderReviewMedia(
    val url: String,
    val thumbUrl: String,
)
