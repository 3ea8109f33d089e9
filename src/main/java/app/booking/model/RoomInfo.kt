/*
 * Describes one room by name, code, type, size and unit, capacity range, bathroom, tags,
 * facilities and smoking flags.
 */
package app.booking.model

import kotlinx.serialization.Serializable
import provider.data.BathroomType
import provider.data.RoomSizeUnit
import provider.data.RoomTag
import provider.data.RoomType

@Serializable
public data class RoomInfo(
    public val name: String,
    public val code: String,
    public val type: RoomType?,
    public val size: Double?,
    public val sizeUnit: RoomSizeUnit?,
    public val description: String?,
    public val minCapacity: Int,
    public val maxCapacity: Int,
    public val bathroomType: BathroomType?,
    public val tags: List<RoomTag>?,
    public val featuresAndFacilities: List<String>?,
    public val isSmoking: Boolean,
    public val isNonSmoking: Boolean
) {
    internal companion object {
        /**
         * Placeholder with blank name and code, zero capacities, both smoking flags false, and
         * empty lists rather than null for tags and facilities.
         */
        val EMPTY = RoomInfo("", "", null, null, null, null, 0, 0, null, emptyList(), emptyList(), false, false)
    }
}
