/*
 * Plain data class, not marked serializable, describing a room's type, size, bathroom, smoking
 * flags and tags.
 */
package provider.data

data class RoomFeature(
    val roomType: RoomType?,
    val roomSize: Double?,
    val roomSizeUnit: RoomSizeUnit?,
    val bathroomType: BathroomType?,
    val isSmoking: Boolean,
    val isNonSmoking: Boolean,
    val roomTags: List<RoomTag>?,
)
