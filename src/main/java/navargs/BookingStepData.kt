/*
 * Carries a booking step's provider, optional plan, room, guests, stay dates and today-only flag
 * as one kotlinx-serializable value.
 */
package navargs

import jp.co.valvilio.travel.andro.common.utils.DateRange
import jp.co.valvilio.travel.andro.common.utils.DateRangeSerializer
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.serialization.Serializable

/**
 * A null planId is allowed, and dates is encoded only through DateRangeSerializer.
 */
@Serializable
data class BookingStepData(
    val providerId: String,
    val planId: Int?,
    val roomCode: String,
    val guests: Guests,
    @Serializable(with = DateRangeSerializer::class) val dates: DateRange,
    val isOnlyToday: Boolean,
) {
    companion object
}
