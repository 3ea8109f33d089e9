/*
 * Serializable description of one room: required name, code, type, capacity range and smoking
 * flags, plus optional size, size unit, description, bathroom type, tags and features.
 */
package booking.steptwo.responses

import provider.data.BathroomType
import provider.data.RoomSizeUnit
import provider.data.RoomTag
import provider.data.RoomType

/**
 * The serial name is fixed and differs from this package, so the encoded type name does not follow
 * the class if it moves.
 */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.RoomResponse")
data class RoomResponse internal constructor(
    val name: String,
    val code: String,
    val type: RoomType,
    val size: Double?,
    val sizeUnit: RoomSizeUnit?,
    val description: String?,
    val minCapacity: Int,
    val maxCapacity: Int,
    val bathroomType: BathroomType?,
    val tags: List<RoomTag>?,
    val featuresAndFacilities: List<String>?,
    val isSmoking: Boolean,
    val isNonSmoking: Boolean
)
