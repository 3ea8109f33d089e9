@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.reservation.walk

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Guests
import standin.StandInData

/**
 * From the start with a stored session: a hometown-tax coupon is applied from its card; the service-type chips and the past period
 * ask the list again; bus, rental-car and package-tour cards open their details (share, add to calendar); the tour detail opens its
 * participants (a seat: its boarding QR code), its itinerary's hotel and rental car.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h891dp")
class ReservationListWalkTest : ReservationWalk() {
    @Test
    fun hometownCouponChipsAndPastPeriodReloadTheListAndBusRentalCarAndPackageCardsOpenTheirDetails() {
        val now = LocalDate.now()
        fun book(i: Int, from: LocalDate, type: String) = StandInData.accommodations[i].let { h ->
            StandInData.book(h, h.plans.first(), from, from.plusDays(1), 1, Guests(mapOf("adultNum" to 1)), "Alice", null).apply { serviceType = type }
        }
        val hometown = book(7, now.plusDays(6), "DOMESTIC")
        val bus = book(2, now.plusDays(7), "BUS")
        val car = book(3, now.plusDays(8), "RENTAL_CAR")
        val tour = book(4, now.plusDays(9), "DOMESTIC_DP")
        val old = StandInData.accommodations[5].also { book(5, now.minusMonths(7), "DOMESTIC") }
        val recent = StandInData.accommodations[6].also { book(6, now.minusDays(30), "DOMESTIC") }
        val activity = launch()
        fun tagShown(tag: String) = nodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        /** Opens the one listed card's detail, waits for [shown], runs [then] and goes back to the list. */
        fun detail(shown: () -> Boolean, then: () -> Unit = {}) {
            tap("See details")
            waitFor({ texts() }, shown)
            then()
            activity.onBackPressedDispatcher.onBackPressed()
        }
        /** Taps [button] and waits for the app to ask for an activity with [action] (the chooser, the calendar). */
        fun opens(button: String, action: String) {
            tag(button)
            waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == action } }
        }

        // The hometown-tax coupon of a stay at a hometown-tax accommodation is applied from its card's dialog.
        tap("Reservations")
        tap("Use a hometown tax coupon")
        tap("1,000 yen off app bookings")
        tap("Get coupons")
        waitFor { hometown.coupon != null }
        // Each service-type chip asks the list of that type alone; each card opens its type's detail.
        tag("reservationFilterActionChipBus")
        // The bus card (the code's row body tags each card by kind and id) and its line under its itinerary: booking id, issued, its guests.
        waitFor({ texts() }) { "${StandInData.accommodations[2].name} shuttle" in texts() && texts().none { tour.id in it } && tagShown("reservationBusCard${bus.id}") &&
            texts().any { it.startsWith("Booking ID ${bus.id}") && "Issued" in it && "1 adult" in it } }
        detail({ !tagShown("reservationFilterChipsRow") && "${StandInData.accommodations[2].name} shuttle" in texts() }) { opens("rsvAddCalBtn", Intent.ACTION_INSERT) }
        tag("reservationFilterActionChipBus")
        tag("reservationFilterActionChipRental car")
        // The rental card's title is its route (the code's provider-name slot), which a rental car does not carry: its card shows by its tag.
        waitFor({ texts() }) { tagShown("reservationCarCard${car.id}") && "Stand-in Rent a Car" !in texts() && texts().none { tour.id in it } }
        detail({ tagShown("rsvCarPickupStoreArea") }) { opens("rsvShareBtn", Intent.ACTION_CHOOSER); opens("rsvAddCalBtn", Intent.ACTION_INSERT) }
        tag("reservationFilterActionChipRental car")
        tag("reservationFilterActionChipDomestic package")
        // The package card draws no provider name nor a details button: its id line and its flights out and back show it, its body opens the detail.
        waitFor({ texts() }) { texts().any { tour.id in it } && listOf("08:00", "18:30").all { it in texts() } && "Stand-in Rent a Car" !in texts() }
        tag("reservationCardContentColumn")
        waitFor({ texts() }) { tagShown("rsvDpTravelerInformationArea") }
        opens("rsvAddCalBtn", Intent.ACTION_INSERT)
        // The header's share sends the tour's text filled as the calendar's title is: carrier and start date.
        nodes(activity).last { n -> SemanticsActions.OnClick in n.config && generateSequence(n) { it.parent }
            .any { it.config.getOrNull(SemanticsProperties.TestTag) == "reservationDetailHeader" } }.config[SemanticsActions.OnClick].action!!.invoke()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("JAL tour starting ${now.plusDays(9).format(longDateWithDayOfWeek)}", shared)
        // Its traveller row opens the participants: the stand-in's guest; a seat opens its sheet with the boarding QR code.
        tag("rsvDpTravelerInformationArea")
        waitFor({ texts() }) { tagShown("rsvDpTravelerMemberNameLabel") && "Alice" in texts() }
        tag("rsvDpTravelerMemberSeatNumberArea")
        waitFor({ texts() }) { tagShown("rsvDpSeatInformationQrCodeBitmapImage") }
        /** Goes back to the tour's detail. */
        fun back() {
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor({ texts() }) { tagShown("rsvDpTravelerInformationArea") && listOf("rsvDpTravelerMemberNameLabel", "rsvDpAccommodationHotelCard", "rsvDpItineraryCarCompanyNameArea").none(::tagShown) }
        }
        back()
        // The itinerary's hotel row opens the hotel's detail, its rental-car row the car's.
        tag("rsvDpHasHotelArea")
        waitFor({ texts() }) { tagShown("rsvDpAccommodationHotelCard") && StandInData.accommodations[4].name in texts() }
        back()
        tag("rsvDpCarArea")
        waitFor({ texts() }) { tagShown("rsvDpItineraryCarCompanyNameArea") && "Stand-in Rent a Car" in texts() }
        back()
        activity.onBackPressedDispatcher.onBackPressed()
        tag("reservationFilterActionChipDomestic package")
        // Past tab: the last six months by default; the current year's period asks the list again.
        tap("Past")
        waitFor({ texts() }) { recent.name in texts() && old.name !in texts() }
        tag("reservationDateRangeOptionButton")
        tap("This year")
        waitFor({ texts() }) { (old.name in texts()) == (now.minusMonths(7).year == now.year) && "This year" in texts() }
    }
}
