/*
 * Holds a hotel number and two nullable flags, compared, hashed and printed by all three.
 */
package app.shared

class Bookmarks(
    val hotelNo: Long,
    val isSynced: Long?,
    val hasFailed: Long?,
) {
    override fun equals(other: Any?) = this === other || (other is Bookmarks && hotelNo == other.hotelNo && isSynced == other.isSynced && hasFailed == other.hasFailed)

    /**
     * Null flags count as 0, so both null hash to hotelNo.hashCode() times 961.
     */
    override fun hashCode() = (((hotelNo.hashCode() * 31) + (isSynced?.hashCode() ?: 0)) * 31) + (hasFailed?.hashCode() ?: 0)

    override fun toString(): String = "Bookmarks(hotel_no=$hotelNo, is_synced=$isSynced, has_failed=$hasFailed)"
}
