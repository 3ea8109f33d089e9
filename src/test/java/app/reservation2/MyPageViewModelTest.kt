/*
 * Tests MyPageViewModel against bookings made through bookStay on the server that the StandInClass
 * base provides. Each test builds a fresh view model through memberMyPageViewModel, calls one of
 * its entry points and waits for the matching flow to change. Results reach the test on the main
 * looper, so the tests either collect through valuesUntil or poll with waitOnMainLooper until a
 * CouponLoadedState or an event shows up. A loaded payload sits in the state's pdf property and is
 * cast to the type each call produces: ReservationList, ReservationDetail or CouponLoadState.
 */
package app.reservation2

import app.reservation.walk.memberMyPageViewModel
import testsupport.bookStay
import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.valuesUntil
import androidx.lifecycle.viewModelScope
import app.reservation.data.DomesticReservation
import app.reservation.data.JrdpReservation
import app.reservation.data.DayUseReservation
import app.reservation.data.DefaultHotelItinerary
import java.time.LocalDate
import java.time.LocalTime
import app.reservation.data.ReservationDetail
import app.reservation.data.ReservationList
import app.reservation.data.ReservationType
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.FilterModel
import app.reservation.ui.ReservationFilter
import app.reservation.data.ServiceType
import jp.co.valvilio.travel.andro.reservation.data.ReceiptIssueState
import jp.co.valvilio.travel.andro.reservation.data.ReceiptHistoryState
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import jp.co.valvilio.travel.andro.currency.Money
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reservation list's view model loads the signed-in user's upcoming bookings from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyPageViewModelTest : StandInClass() {
    /**
     * Each test makes its bookings before it calls viewModel(), so the view model's first load can
     * already include them.
     */
    private fun book(days: Long) = bookStay(days)

    private fun viewModel() = memberMyPageViewModel()

    /** Collects the list until it has loaded, idling the main looper that delivers the result. */
    private fun loadedList(viewModel: MyPageViewModel): ReservationList {
        // The request runs on the client's threads; the main looper delivers its result.
        val seen = valuesUntil(viewModel.viewModelScope, viewModel.reservationList) { it is CouponLoadedState }
        // The last value that valuesUntil returns is the one that matched. If the payload is
        // anything but a ReservationList, the cast throws and the test fails there.
        return (seen.last() as CouponLoadedState).pdf as ReservationList
    }

    /**
     * Only DomesticReservation entries give ids here, and every other reservation kind is dropped,
     * so each id check is decided by domestic bookings alone.
     */
    private fun ReservationList.ids() = reservations.filterIsInstance<DomesticReservation>().map { it.reservationId }

    @Test
    fun loadsTheUpcomingReservationsOfTheSignedInUser() {
        val booked = book(12)
        // The booking exists before the view model is created, so no reload is needed for it to be
        // listed.
        assertTrue(booked.id in loadedList(viewModel()).ids())
    }

    @Test
    fun theCancelledTabListsCancelledBookingsOnly() {
        val kept = book(14)
        val cancelled = book(15).apply { this.cancelled = true }
        val viewModel = viewModel()
        // The tab is set before anything collects the list, so the first load already uses the
        // cancelled filter. With one kept and one cancelled booking, the test checks both that the
        // cancelled one is listed and that the kept one is left out.
        viewModel.reservationTab.value = FilterModel.CANCELLED
        val ids = loadedList(viewModel).ids()
        assertTrue(cancelled.id in ids)
        assertTrue(kept.id !in ids)
    }

    @Test
    fun switchingToTheCancelledTabLoadsItsBookings() {
        val cancelled = book(16).apply { this.cancelled = true }
        val viewModel = viewModel()
        // The first load uses the default tab and must not list the cancelled booking. The reload
        // that selectReservationStatus starts is then awaited by polling the list's current value
        // instead of collecting a second time.
        assertTrue(cancelled.id !in loadedList(viewModel).ids())
        viewModel.selectReservationStatus(FilterModel.CANCELLED)
        waitOnMainLooper(check = {
            (((viewModel.reservationList.value as? CouponLoadedState)?.pdf as? ReservationList)?.ids() ?: emptyList()).contains(cancelled.id)
        })
    }

    @Test
    fun theListsEndAsksTheNextPagesUntilTheTotalIsListedThenNoMore() {
        // Eleven bookings, offset 40 to 50, are more than the first page of ten, so at least one
        // more page must be requested.
        repeat(11) { book(40L + it) }
        val viewModel = viewModel()
        assertTrue(loadedList(viewModel).reservations.size == 10)
        val list = { (viewModel.reservationList.value as? CouponLoadedState)?.pdf as? ReservationList }
        // Every poll calls loadNextPage again until the count of listed reservations equals total.
        // With only these eleven bookings on the server, the count goes from 10 to 11 after the
        // second page.
        waitOnMainLooper(check = { viewModel.loadNextPage(); list()?.let { it.reservations.size == it.total } == true })
        // If a page were appended twice, an id would repeat, and the set of ids would then be
        // smaller than the list of ids.
        assertTrue(list()!!.ids().toSet().size == list()!!.ids().size)
        // Once everything is listed, one more loadNextPage must not start a load and must leave
        // pageIndex where it was.
        val page = viewModel.pageIndex.value
        viewModel.loadNextPage()
        assertTrue(!viewModel.isLoading.value && viewModel.pageIndex.value == page)
    }

    @Test
    fun aTappedServiceTypeChipTogglesItsTypeInTheFilter() {
        val viewModel = viewModel()
        // This collector runs for the whole test while filteredStatuses.value is polled, and it is
        // cancelled at the end.
        val job = viewModel.viewModelScope.launch { viewModel.filteredStatuses.collect {} }
        val busChip = Pair(ReservationFilter.BUS.labelRes, ReservationFilter.BUS.icon)
        // The chip is found by its label resource and icon, and serviceTypeOf maps that pair back
        // to ServiceType.BUS. Selecting it twice first adds the type and then removes it again.
        viewModel.selectServiceType(ReservationFilter.serviceTypeOf(busChip))
        waitOnMainLooper(check = { viewModel.filteredStatuses.value.toSet() == setOf(ServiceType.BUS) })
        viewModel.selectServiceType(ReservationFilter.serviceTypeOf(busChip))
        waitOnMainLooper(check = { viewModel.filteredStatuses.value.isEmpty() })
        job.cancel()
    }

    @Test
    fun aReceiptAskedFromACardLoadsItsBookingDetail() {
        val booked = book(19)
        val viewModel = viewModel()
        // The loaded ReservationDetail must hold exactly one booking for the id it was asked for.
        viewModel.loadReservationDetail(booked.id, ReservationType.ACTIVITY)
        waitOnMainLooper(check = { viewModel.reservationDetailState.value is CouponLoadedState })
        val detail = (viewModel.reservationDetailState.value as CouponLoadedState).pdf as ReservationDetail
        assertTrue(detail.body?.bookings?.size == 1)
    }

    @Test
    fun anIssuedReceiptReachesTheReceiptSheet() {
        val booked = book(18)
        val viewModel = viewModel()
        val states = mutableListOf<ReceiptIssueState>()
        // Collection starts before issueReceipt is called, so no emission, including the Issued
        // one, can be missed.
        val job = viewModel.viewModelScope.launch { viewModel.receiptIssueFlow.collect { states += it } }
        viewModel.issueReceipt(booked.id, "Alice", null)
        waitOnMainLooper(check = { states.any { it is ReceiptIssueState.Issued } })
        job.cancel()
    }

    @Test
    fun theReceiptSheetLoadsTheBookingsReceiverNames() {
        val booked = book(20)
        val viewModel = viewModel()
        viewModel.loadReceiptHistory(booked.id)
        // histories is keyed by booking id. The check passes once any entry for this booking has
        // the expected receiver name.
        waitOnMainLooper(check = {
            (viewModel.receiptHistoryFlow.value as? ReceiptHistoryState.Loaded)?.histories?.get(booked.id)?.any { it.receiverName == "Alice" } == true
        })
    }

    /** A coupon the booking can't use: the answer's display message is what the coupon dialog shows (the code's CouponLoadStateMapper). */
    @Test
    fun anUnusableCouponCarriesTheAnswersDisplayMessage() {
        val booked = book(22)
        val viewModel = viewModel()
        // The coupon is refused, yet the state still reaches CouponLoadedState, and the refusal
        // text travels in errorMsg. The mobile apply path gets the same code and amount and must
        // show the same message.
        viewModel.applyCoupon(booked.id, "NOPE", Money(BigDecimal(1000)))
        waitOnMainLooper(check = { viewModel.couponApplyState.value is CouponLoadedState })
        assertEquals("Coupon NOPE can't be used", ((viewModel.couponApplyState.value as CouponLoadedState).pdf as CouponLoadState).errorMsg)
        // The mobile coupon's apply (the code's CouponSearchLambda maps it with CouponLoadLambda).
        viewModel.applyMobileCoupon(booked.id, "NOPE", Money(BigDecimal(1000)))
        waitOnMainLooper(check = { viewModel.mobileCouponApplyState.value is CouponLoadedState })
        assertEquals("Coupon NOPE can't be used", ((viewModel.mobileCouponApplyState.value as CouponLoadedState).pdf as CouponLoadState).errorMsg)
    }

    /** The JR package card's tap opens its page on the JR site with the booking's numbers (the code's ReservationShareUriEmitter). */
    @Test
    fun theJrPackageCardOpensItsPageWithTheBookingsNumbers() {
        val viewModel = viewModel()
        val events = mutableListOf<ReservationRefreshEvent>()
        // Collection starts before cancelReservation is called. The later events.single() fails if
        // more than one event arrives.
        val job = viewModel.viewModelScope.launch { viewModel.reservationRefresh.collect { events += it } }
        // Only reservationId and externalId are set on an otherwise empty JrdpReservation. Both
        // must appear, together with a type field, in the JSON query of the address that opens,
        // and the event must be a POST.
        val jr = JrdpReservation(emptyList(), emptySet(), emptySet()).copy(reservationId = "JR123", externalId = "EX9")
        viewModel.cancelReservation(jr)
        waitOnMainLooper(check = { events.isNotEmpty() })
        val event = events.single() as OpenWebViewEvent
        assertEquals("https://trip.example/package/my/jr/reservation?" + """{"TRAVEL_NUMBER":"JR123","EXTERNAL_ID":"EX9","TYPE":"TypeR"}""", event.uri.toString())
        assertTrue(event.isPost)
        job.cancel()
    }

    /** A day-use card's link is its confirmation page with the booking's dates and numbers; a domestic booking has none. */
    @Test
    fun aDayUseCardLinksItsConfirmationPage() {
        val viewModel = viewModel()
        // For a day-use booking, getLleInfo fills f_uketuke_date from the reservation's own date
        // and fills f_tomari and f_kaeri from the itinerary's start and end dates.
        assertEquals("https://aps1.booking.example/portal/my/ry_kakunin.syosai?f_yoyaku_flg=du&f_yoyaku_no=DU01636005&f_uketuke_date=2024-05-20" +
            "&f_tomari=2024-07-23&f_kaeri=2024-07-24&f_no=&f_syu", viewModel.getLleInfo(DayUseReservation(LocalDate.parse("2024-05-20"),
            listOf(DefaultHotelItinerary(LocalDate.parse("2024-07-23"), LocalTime.parse("13:00"), LocalDate.parse("2024-07-24"), LocalTime.parse("10:00"))), emptySet(), emptySet())))
        // A DomesticReservation gets an empty string, meaning it has no such link.
        assertEquals("", viewModel.getLleInfo(DomesticReservation(emptyList(), emptySet(), emptySet())))
    }
}
