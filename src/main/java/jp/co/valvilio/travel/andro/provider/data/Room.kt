/*
 * Holds one room offer from a provider as a serializable value, with name, capacity, smoking
 * flags, media, price and booking details. The roomName and roomDescription values are read and
 * written through HtmlStringSerializer instead of as plain strings.
 */
package jp.co.valvilio.travel.andro.provider.data

import androidx.annotation.Keep
import jp.co.valvilio.travel.andro.common.utils.HtmlStringSerializer
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.search.data.PaymentType
import kotlinx.serialization.Serializable
import provider.data.BathroomType
import provider.data.Price
import provider.data.ProviderMedia
import provider.data.RoomSizeUnit
import provider.data.RoomTag
import provider.data.RoomType

/**
 * When the input omits them, bathroomType becomes NO_BATH_TOILET, and roomSizeUnit, paymentType
 * and discountMembership become null. Non-null fields without defaults, such as roomCode or
 * roomCapacityMin, must be present for decoding to succeed.
 */
@Serializable
@Keep
data class Room(
    val roomCode: String,
    @Serializable(with = HtmlStringSerializer::class)
    val roomName: String,
    val roomType: RoomType?,
    @Serializable(with = HtmlStringSerializer::class)
    val roomDescription: String?,
    val roomSize: Double?,
    val roomSizeUnit: RoomSizeUnit? = null,
    val roomCapacityMin: Int,
    val roomCapacityMax: Int,
    val bathroomType: BathroomType = BathroomType.NO_BATH_TOILET,
    val isSmoking: Boolean,
    val isNonSmoking: Boolean,
    val roomTags: List<RoomTag>?,
    val roomMedia: List<ProviderMedia>?,
    val price: Price?,
    val availabilityCount: Int?,
    val bookingStepUrl: String?,
    val childWithoutFreeNum: Int?,
    val paymentType: PaymentType? = null,
    val undatedCalendarAdultNum: Int,
    val discountMembership: DiscountMembership? = null
)
