/*
 * Holds one accommodation provider's listing data as an immutable value that kotlinx.serialization
 * can encode and decode, covering identity, pricing, reviews, coordinates, media and tags.
 */
package jp.co.valvilio.travel.andro.provider.data

import androidx.annotation.Keep
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagType
import kotlinx.serialization.Serializable
import provider.data.Price
import provider.data.ProviderMedia
import provider.data.SuggestedRoomPlan

@Serializable
@Keep
data class Provider(
    val id: Long,
    val listingAdCode: String?,
    val availabilityCount: Int?,
    val branoNex: Boolean,
    val description: String?,
    val areaName: String?,
    val minPrice: Double?,
    val media: List<ProviderMedia>,
    val name: String,
    val price: Price?,
    val reviewScore: Double,
    val totalReviews: Int,
    val latitude: Double,
    val longitude: Double,
    val tags: Set<ProviderTagType>?,
    val roomPlan: SuggestedRoomPlan?,
    val access: String?,
    val membershipName: String?,
    val isShowingMobileBanner: Boolean
)
