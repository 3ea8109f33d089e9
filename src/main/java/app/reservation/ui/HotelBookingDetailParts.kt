package app.reservation.ui

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.reservation.data.Booking3
import app.reservation.data.MemberRank
import app.reservation.data.MemberRankRewards
import app.reservation.data.ReservationDetail
import app.share.ShareContentGenerator
import app.share.insertCalendarEvent
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Diamond
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Platinum
import kotlinx.serialization.json.Json

/**
 * Declared nowhere; written from BookingInfoCard's add-to-calendar (as the package tour's
 * addToCalendar): the stay as an all-day event from check-in to check-out at the hotel's address.
 */
internal fun ShareContentGenerator.addToCalendar(context: Context, title: String, booking: Booking3) {
    insertCalendarEvent(
        context = context,
        title = title,
        location = booking.address.orEmpty(),
        description = "",
        beginTime = booking.checkIn?.atStartOfDay()?.toEpochMillis() ?: return,
        endTime = (booking.checkOut ?: booking.checkIn)!!.atStartOfDay().toEpochMillis(),
        allDay = true,
    )
}

/** Declared nowhere; written from BookingDetailKt's previews: the first booking of a detail answer. */
internal fun String.jsonToDomesticHotelBooking(): Booking3 =
    Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString<ReservationDetail>(this).body!!.bookings!!.first()!!

/**
 * Declared nowhere in the form RoomHotelArea calls (the pending MemberRankRewardsBottomSheetKt is
 * another version over a rewards model with benefit sections, rates and privileges that no booking
 * holds); the code's sheet BenefitsAndServicesContent draws it, with the rank's name and icon as
 * RoomHotelArea shows them. That sheet keeps its own state: [sheetState] is the caller's.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberRankRewardsBottomSheet(
    memberRankRewards: MemberRankRewards?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    val (rankNameRes, rankIcon) = when (memberRankRewards?.rank) {
        MemberRank.PLATINUM -> R.string.rank_platinum to Icons.Colored.Platinum
        else -> R.string.rank_diamond to Icons.Colored.Diamond
    }
    BenefitsAndServicesContent(rankIcon, stringResource(rankNameRes), memberRankRewards, onClickClose = onDismiss)
}

/**
 * Declared nowhere; written from the notice sheet (NoticeSheetContent2), which applies it after
 * verticalScroll with the same state: a thin bar at the end edge of the scrolled content, as long as
 * the visible part is of the whole and placed at the scroll position; none when nothing scrolls.
 */
fun Modifier.verticalScrollbar(state: ScrollState): Modifier = drawWithContent {
    drawContent()
    if (state.maxValue > 0 && state.maxValue != Int.MAX_VALUE) {
        val viewport = size.height - state.maxValue
        val barHeight = viewport * viewport / size.height
        val top = state.value + (viewport - barHeight) * state.value / state.maxValue
        val width = 4.dp.toPx()
        drawRect(color = androidx.compose.ui.graphics.Color.Gray, topLeft = Offset(size.width - width, top), size = Size(width, barHeight), alpha = 0.5f)
    }
}
