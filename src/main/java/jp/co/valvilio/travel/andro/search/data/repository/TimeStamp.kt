/*
 * Represents an instant as epoch seconds plus a nanosecond part, with chronological ordering, JSON
 * serialization and conversion to local date-time in a given zone.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.serialization.Serializable

/**
 * Holds an instant (date + time).
 *
 * @param epochSecond time stamp in epoch seconds.
 * @param nanoOfSecond nano seconds at [epochSecond].
 * */
@Serializable
data class TimeStamp(
    val epochSecond: Long,
    val nanoOfSecond: Long,
) : Comparable<TimeStamp> {
    /**
     * Seconds decide first and nanoseconds only break ties; for example (5, 900) sorts before (6,
     * 0).
     */
    override fun compareTo(other: TimeStamp): Int {
        return if (this.epochSecond > other.epochSecond) {
            1
        } else if (this.epochSecond < other.epochSecond) {
            -1
        } else {
            if (this.nanoOfSecond > other.nanoOfSecond) {
                1
            } else if (this.nanoOfSecond < other.nanoOfSecond) {
                -1
            } else {
                0
            }
        }
    }

    fun getLocalDateTime(zoneId: ZoneId): LocalDateTime {
        // Instant.ofEpochSecond carries nanoseconds beyond one second into the seconds.
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSecond, nanoOfSecond), zoneId)
    }


}
