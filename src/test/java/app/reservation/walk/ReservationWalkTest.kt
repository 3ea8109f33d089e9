@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.reservation.walk

import testsupport.bookStay
import android.content.Intent
import android.provider.CalendarContract
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Guests
import standin.StandInData

/** From the start with a stored session: the Reservations tab lists a booked stay; its card opens the detail (share), cancel select and confirm; the list then shows it cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h891dp")
class ReservationWalkTest : ReservationWalk() {
    @Test
    fun aBookedStayRunsFromTheListThroughCouponReceiptAndDetailToCancelled() {
        val a = StandInData.accommodations.first()
        val booked = bookStay(5).apply { prepaid = true }
        val past = StandInData.accommodations[1]
        StandInData.book(past, past.plans.first(), LocalDate.now().minusDays(20), LocalDate.now().minusDays(19), 1, Guests(mapOf("adultNum" to 1)), "Alice", null)
        launch()

        // The list: upcoming shows the coming stay, past the ended one, cancelled none yet.
        tap("Reservations")
        waitFor({ texts() }) { a.name in texts() && past.name !in texts() }
        tap("Past")
        waitFor({ texts() }) { past.name in texts() && a.name !in texts() }
        tap("Cancelled")
        waitFor({ texts() }) { "No bookings" in texts() }
        tap("Upcoming")
        // QR sheet: the code drawn for the stand-in's QR id.
        tap("QR check-in")
        waitFor({ texts() }) { "QR-${booked.id}" in texts() }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed()
        // Mobile coupon: the stand-in's usable coupon is applied to the reservation.
        tap("Use a mobile coupon")
        tap("1,000 yen off app bookings")
        tap("Get coupons")
        waitFor { StandInData.reservation(booked.id)!!.coupon != null }
        // Receipt: issued to the name picked from the receiver history, shown in the receipt screen.
        tap("Receipt")
        tap("Alice")
        tap("Issue receipt")
        tap("Issue")
        waitFor({ texts() }) { "Proof of receipt" in texts() && StandInData.reservation(booked.id)!!.receiptName == "Alice" }
        // The issued receipt is saved where the receipt view loads it.
        check(java.io.File(activity!!.filesDir, "Receipt.pdf").readText().startsWith("%PDF"))
        tag("receiptTopBarClosePdfIcon")
        // Detail: its top bar shares the booking's text (id and dates) through the chooser.
        tap("See details")
        waitFor({ texts() }) { "Reservation details" in texts() && booked.id in texts() }
        // Its first item opens with the code's hotel card (HotelInfoCard): the hotel's name.
        waitFor({ texts() }) { nodes(activity!!).any { it.config.getOrNull(SemanticsProperties.TestTag) == "rsvDhHotelNameRow" &&
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == a.name } } }
        nodes(activity!!).first { "share" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { generateSequence { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity }.any { i ->
            i.action == Intent.ACTION_CHOOSER && i.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(booked.id) } }
        // Its booking-info card (BookingDetailKt): lodger, room and plan; add-to-calendar inserts the stay under the hotel's name.
        waitFor({ texts() }) { "Alice" in texts() && a.plans.first().name in texts() && "Guest name" in texts() }
        tap("Add to calendar")
        waitFor { generateSequence { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity }.any { i ->
            i.action == Intent.ACTION_INSERT && i.getStringExtra(CalendarContract.Events.TITLE) == "Stay" + a.name } }
        // Its points open the code's point detail sheet: the stay's basic points, their rate and timing.
        nodes(activity!!).first { it.config.getOrNull(SemanticsProperties.TestTag) == "reservationDetailList" }.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        tap("Point details")
        waitFor({ texts() }) { "Basic points(1%)" in texts() && "After check-out" in texts() && "${booked.total / 100} points" in texts() }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed()
        // Detail -> cancel select -> confirm with a reason: the stand-in cancels it, the list's cancelled tab shows it.
        nodes(activity!!).first { it.config.getOrNull(SemanticsProperties.TestTag) == "reservationDetailList" }.config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
        tap("Request cancellation or change")
        tap("Cancel all rooms")
        // Paid by card: the confirmation's fee is the stand-in's charge in yen (CancelFeeMapper's WITH_CHARGE, CancelChargePriceLabel).
        waitFor({ texts() }) { "%,d円".format(StandInData.cancelCharge(booked)) in texts() }
        tap("Reason")
        tap("Found a better price")
        tap("Cancel")
        tap("Confirm")
        waitFor { StandInData.reservation(booked.id)!!.cancelled }
        tap("Cancelled")
        waitFor({ texts() }) { a.name in texts() }
    }
}
