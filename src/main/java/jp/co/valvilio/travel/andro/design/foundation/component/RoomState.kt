/*
 * Holds one room's guest counts and allowed capacity range, and derives adult, child and capacity
 * totals from the map on each read.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import java.util.UUID

/**
 * The default id is drawn fresh per construction; copy() keeps the existing id.
 */
data class RoomState(
    val roomNumber: Int,
    val minCapacity: Int = 1,
    val maxCapacity: Int = 10,
    val guestCounts: Map<GuestType, Int> = emptyMap(),
    val id: String = UUID.randomUUID().toString(), // Unique ID for each room
) {
    val adultCount: Int
        get() = guestCounts[GuestType.ADULT] ?: 0

    /**
     * Sums every entry whose key is not ADULT; an empty map gives 0.
     */
    val childCount: Int
        get() = guestCounts.filter { it.key != GuestType.ADULT }.values.sum()

    val totalGuestCountForCapacity: Int
        get() =
            guestCounts
                .filterKeys { it.countsTowardsCapacity }
                .values
                .sum()
}
