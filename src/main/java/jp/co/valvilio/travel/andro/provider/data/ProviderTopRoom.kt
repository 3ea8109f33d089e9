/*
 * Describes one room entry as a kotlinx.serialization model, with its room name passed through
 * HtmlStringSerializer during encoding and decoding.
 */
package jp.co.valvilio.travel.andro.provider.data

import androidx.annotation.Keep
import jp.co.valvilio.travel.andro.common.utils.HtmlStringSerializer
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import kotlinx.serialization.Serializable
import provider.data.BathroomType
import provider.data.Plan
import provider.data.ProviderMedia
import provider.data.RoomSizeUnit
import provider.data.RoomType
import provider.data.RoomTag

@Serializable
@Keep
data class ProviderTopRoom(
    val roomCode: String,
    @Serializable(HtmlStringSerializer::class)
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
    val totalPrice: Double?,
    val chargeBy: ChargeBy?,
    val planTotal: Int,
    val plans: List<Plan>?
)
