/*
 * Bundles the display values for a booking overview screen into one immutable value.
 */
package app.booking.state

import kotlinx.collections.immutable.ImmutableList
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.StableLocalDate
import kotlinx.collections.immutable.persistentListOf

/**
 * With no arguments, both dates are set to the current day when the state is built, both time
 * ranges read "24:00", the two remark texts are fixed non-empty strings, every meal and smoking
 * flag is false, and the room list is empty.
 */
data class BookingOverviewUiState(
    val bookingDate: BookingDate = BookingDate(
        checkInDate = StableLocalDate(LocalDate.now()),
        checkOutDate = StableLocalDate(LocalDate.now())
    ),
    val bookingTitle: String = "",
    val checkInTimeRange: String = "24:00",
    val checkoutTimeRange: String = "24:00",
    val checkoutRemark: String = "※チェックイン・アウト時間指定プランの場合",
    val mealRemark: String = "※食事内容の表示について",
    val isBreakfastIncluded: Boolean = false,
    val isDinnerIncluded: Boolean = false,
    val isSmoking: Boolean = false,
    val isNonSmoking: Boolean = false,
    val overviewImageUrl: String = "",
    val bookingOverViewRoomDetailInfoUiState: ImmutableList<RoomGuestNum> = persistentListOf()
)
