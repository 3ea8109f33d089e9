/*
 * Holds one room offered by a provider as a serializable record, with its size, capacity range,
 * smoking flags, tags, media and bookable plans.
 */
package jp.co.valvilio.travel.andro.provider.data

import androidx.annotation.Keep
import jp.co.valvilio.travel.andro.common.utils.HtmlStringSerializer
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import kotlinx.serialization.Serializable
import provider.data.BathroomType
import provider.data.Plan
import provider.data.ProviderMedia
import provider.data.RoomSizeUnit
import provider.data.RoomType
import provider.data.RoomTag

@Keep
@Serializable
data class ProviderRoom(
    val roomCode: String,
    @Serializable(with = HtmlStringSerializer::class)
    val roomName: String,
    val roomType: RoomType?,
    val roomSize: Double?,
    val roomSizeUnit: RoomSizeUnit? = null,
    val roomCapacityMin: Int,
    val roomCapacityMax: Int,
    val bathroomType: BathroomType = BathroomType.NO_BATH_TOILET,
    val isSmoking: Boolean,
    val isNonSmoking: Boolean,
    val roomTags: List<RoomTag>?,
    val roomMedia: List<ProviderMedia>?,
    val isRoomAvailable: Boolean,
    @Serializable(with = HtmlStringSerializer::class)
    val roomDescription: String?,
    val roomFacilities: List<String>?,
    val planTotal: Int,
    val plans: List<Plan>?,
    val discountMembership: DiscountMembership? = null
)
