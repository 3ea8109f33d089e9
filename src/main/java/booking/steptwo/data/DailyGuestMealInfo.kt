/*
 * Groups each guest's meal details under one calendar date; LocalDateSerializer is needed because
 * kotlinx.serialization has no built-in LocalDate support.
 */
package booking.steptwo.data

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.Serializable
import java.time.LocalDate

@Serializable
data class DailyGuestMealInfo(
    @Serializable(with = LocalDateSerializer::class)
    val date: LocalDate,
    val guestMealDetails: List<GuestMealDetailResponse>
)
