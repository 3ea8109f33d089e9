package app.reservation2

import app.reservation.walk.memberMyPageViewModel
import testsupport.bookStay
import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.valuesUntil
import androidx.lifecycle.viewModelScope
import app.reservation.data.DomesticReservation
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
    private fun book(days: Long) = bookStay(days)

    private fun viewModel() = memberMyPageViewModel()

    /** Collects the list until it has loaded, idling the main looper that delivers the result. */
    private fun loadedList(viewModel: MyPageViewModel): ReservationList {
        // The request runs on the client's threads; the main looper delivers its result.
        val seen = valuesUntil(viewModel.viewModelScope, viewModel.reservationList) { it is CouponLoadedState }
        return (seen.last() as CouponLoadedState).pdf as ReservationList
    }

    private fun ReservationList.ids() = reservations.filterIsInstance<DomesticReservation>().map { it.reservationId }

    @Test
    fun loadsTheUpcomingReservationsOfTheSignedInUser() {
        val booked = book(12)
        assertTrue(booked.id in loadedList(viewModel()).ids())
    }

    @Test
    fun theCancelledTabListsCancelledBookingsOnly() {
        val kept = book(14)
        val cancelled = book(15).apply { this.cancelled = true }
        val viewModel = viewModel()
        viewModel.reservationTab.value = FilterModel.CANCELLED
        val ids = loadedList(viewModel).ids()
        assertTrue(cancelled.id in ids)
        assertTrue(kept.id !in ids)
    }

    @Test
    fun switchingToTheCancelledTabLoadsItsBookings() {
        val cancelled = book(16).apply { this.cancelled = true }
        val viewModel = viewModel()
        assertTrue(cancelled.id !in loadedList(viewModel).ids())
        viewModel.selectReservationStatus(FilterModel.CANCELLED)
        waitOnMainLooper(check = {
            (((viewModel.reservationList.value as? CouponLoadedState)?.pdf as? ReservationList)?.ids() ?: emptyList()).contains(cancelled.id)
        })
    }

    @Test
    fun theListsEndAsksTheNextPagesUntilTheTotalIsListedThenNoMore() {
        repeat(11) { book(40L + it) }
        val viewModel = viewModel()
        assertTrue(loadedList(viewModel).reservations.size == 10)
        val list = { (viewModel.reservationList.value as? CouponLoadedState)?.pdf as? ReservationList }
        waitOnMainLooper(check = { viewModel.loadNextPage(); list()?.let { it.reservations.size == it.total } == true })
        assertTrue(list()!!.ids().toSet().size == list()!!.ids().size)
        val page = viewModel.pageIndex.value
        viewModel.loadNextPage()
        assertTrue(!viewModel.isLoading.value && viewModel.pageIndex.value == page)
    }

    @Test
    fun aTappedServiceTypeChipTogglesItsTypeInTheFilter() {
        val viewModel = viewModel()
        val job = viewModel.viewModelScope.launch { viewModel.filteredStatuses.collect {} }
        val busChip = Pair(ReservationFilter.BUS.labelRes, ReservationFilter.BUS.icon)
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
        waitOnMainLooper(check = {
            (viewModel.receiptHistoryFlow.value as? ReceiptHistoryState.Loaded)?.histories?.get(booked.id)?.any { it.receiverName == "Alice" } == true
        })
    }

    /** A coupon the booking can't use: the answer's display message is what the coupon dialog shows (the code's CouponLoadStateMapper). */
    @Test
    fun anUnusableCouponCarriesTheAnswersDisplayMessage() {
        val booked = book(22)
        val viewModel = viewModel()
        viewModel.applyCoupon(booked.id, "NOPE", Money(BigDecimal(1000)))
        waitOnMainLooper(check = { viewModel.couponApplyState.value is CouponLoadedState })
        assertEquals("Coupon NOPE can't be used", ((viewModel.couponApplyState.value as CouponLoadedState).pdf as CouponLoadState).errorMsg)
        // The mobile coupon's apply (the code's CouponSearchLambda maps it with CouponLoadLambda).
        viewModel.applyMobileCoupon(booked.id, "NOPE", Money(BigDecimal(1000)))
        waitOnMainLooper(check = { viewModel.mobileCouponApplyState.value is CouponLoadedState })
        assertEquals("Coupon NOPE can't be used", ((viewModel.mobileCouponApplyState.value as CouponLoadedState).pdf as CouponLoadState).errorMsg)
    }
}
