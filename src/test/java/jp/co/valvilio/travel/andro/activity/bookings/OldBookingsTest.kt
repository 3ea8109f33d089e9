/*
 * Drives the old bookings activities under Robolectric against StandInServer, signed in through
 * LoginManager's login service. The companion starts the server once per class and books four
 * one-night reservations on first use, one per service type. Each test signs in, opens MyBookings
 * or a booking detail, and follows the intents each screen starts. next() takes a screen's next
 * started intent, checks its target class and builds that activity, which lets list() and detail()
 * chain MyBookings to MyBookingsList to a detail. shows() looks for a text with texts(), which
 * walks the view tree and includes ListView rows built by the adapter.
 */
package jp.co.valvilio.travel.andro.activity.bookings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import java.time.LocalDate
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.sdtd.user.LoginManager
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.activity.ReceiptViewer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import standin.Guests
import standin.Reservation
import standin.StandInData
import standin.StandInServer

/** The old bookings screens started through the app, for a member signed in through the old login SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class OldBookingsTest {
    /**
     * Class-wide state: one server for all tests here, and bookings made once, on first access.
     */
    companion object {
        private var server: StandInServer? = null

        /**
         * Runs once before the class, installing AndroidKeyStoreStandIn before the server starts;
         * stop() stops the server and clears its app setting after the last test.
         */
        @BeforeClass @JvmStatic
        fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }

        /**
         * Every booking, and every hotel, bus and area name the tests look for, comes from this
         * first accommodation and its first plan.
         */
        private val hotel = StandInData.accommodations.first()

        /** One reservation of each kind for the class: the lists sort by check-in, so its row comes first on its kind's list. */
        private val bookings: Map<String, Reservation> by lazy {
            // All four use the same hotel, plan and dates: check-in today + 5, check-out today + 6
            // (one night), one room, two adults. The kind is then set on each returned Reservation
            // through serviceType. Bookings that later tests make check in on day 9 or 12, so they
            // sort after these.
            listOf("DOMESTIC", "RENTAL_CAR", "BUS", "DOMESTIC_DP").associateWith { type -> StandInData.book(hotel, hotel.plans.first(),
                LocalDate.now().plusDays(5), LocalDate.now().plusDays(6), 1, Guests(mapOf("adultNum" to 2)), "Alice", null).apply { serviceType = type } }
        }
        private val booked get() = bookings.getValue("DOMESTIC")

        @AfterClass @JvmStatic
        fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    /**
     * A getter, so each use asks LoginManager.getInstance() again instead of holding one service
     * across tests.
     */
    private val loginService get() = LoginManager.getInstance().loginService

    /** A reservation on the stand-in, and the member signed in as the old login screens leave it. */
    @Before
    fun signedIn() {
        SdkTests.startProviders()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // Reading the lazy map makes the four reservations during the first test and reuses them
        // afterwards, so they exist before sign-in and before any list loads.
        bookings
        SdkTests.offMain { loginService.login("alice", "secret-alice") }
    }

    /**
     * Logs out only when still signed in, so a test that ends signed out does not call logout
     * again.
     */
    @After
    fun signOut() { if (loginService.isLoggedIn) SdkTests.offMain { loginService.logout() } }

    /**
     * ListView is matched before ViewGroup, which it also is. Its rows come from adapter
     * getView(position, null, list), so rows that are not laid out still count. Any other
     * non-group, non-text view adds nothing. Example: a layout holding TextView "A" and a ListView
     * with two one-text rows gives A, then both row texts, in tree order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ListView -> (0 until v.adapter.count).flatMap { texts(v.adapter.getView(it, null, v)) }
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The activity [from] starts next (its start may wait for a load). */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Waits for any start, since a screen may start the next one only after a load.
        SdkTests.await { shadowOf(from).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from Robolectric's queue, so the next call on the
        // same activity sees the following start. Taps and next() calls must therefore alternate.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // The starting activity stays alive, so tests keep tapping its buttons after this.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens the [button]'s list from MyBookings and waits for its first row. */
    private fun list(button: Int): MyBookingsList {
        val top = Robolectric.buildActivity(MyBookings::class.java).setup().get()
        top.findViewById<View>(button)!!.performClick()
        // Waits for at least one row besides headers and footers, which count includes: one
        // header, one footer and no row give 2, which is not more than 2.
        return next(top, MyBookingsList::class.java).also { list -> SdkTests.await {
            list.findViewById<ListView>(android.R.id.list)!!.let { it.count > it.headerViewsCount + it.footerViewsCount } } }
    }

    /**
     * The await gives the text time to appear after a load. The assertTrue repeats the check with
     * every text found as its message. Matching is by substring.
     */
    private fun shows(activity: Activity, text: String) {
        SdkTests.await { texts(activity.window.decorView).any { text in it } }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).any { text in it })
    }

    /**
     * The hotel, car and bus details are checked by their own reservation's id, and the package
     * tour detail by its outbound airport text.
     */
    @Test
    fun eachListsRowOpensItsBookingDetail() {
        // Each detail shows the reservation's number; the package tour's also its flights (out from Tokyo).
        for ((button, detail, shown) in listOf(Triple(R.id.domesticBookings, MyDomesticBookingDetail::class.java, booked.id),
            Triple(R.id.carBookings, MyCarBookingDetail::class.java, bookings.getValue("RENTAL_CAR").id),
            Triple(R.id.busBookings, MyBusBookingDetail::class.java, bookings.getValue("BUS").id),
            Triple(R.id.dpBookings, MyDPBookingDetail::class.java, "Tokyo"))) shows(detail(button, detail), shown)
    }

    /** The row (or its first ancestor) that takes taps, tapped. */
    private fun tap(v: View) { var x = v; while (!x.hasOnClickListeners()) x = x.parent as View; x.performClick() }

    /** The booking's detail, opened from the first row of the [button]'s list. */
    private fun <T : Activity> detail(button: Int, type: Class<T>): T {
        // A fresh MyBookings and list each call, so two details in one test come from two separate
        // top screens.
        val list = list(button)
        val rows = list.findViewById<ListView>(android.R.id.list)!!
        // Clicks position 0 with id 0, passing a row view that the adapter builds rather than the
        // one on screen. By check-in order, this is the class's booking of that kind.
        rows.performItemClick(rows.adapter.getView(0, null, rows), 0, 0)
        return next(list, type)
    }

    /**
     * Every next(detail, …) consumes one start of the same detail, so each tap is followed by its
     * next() before the following tap.
     */
    @Test
    fun thePackageToursDetailOpensItsFlightsRentalCarHotelAndMembers() {
        val detail = detail(R.id.dpBookings, MyDPBookingDetail::class.java)
        shows(detail, "Tokyo")
        // tap climbs from depAirport to the first ancestor that has a click listener.
        tap(detail.findViewById(R.id.depAirport)!!)
        shows(next(detail, MyDPFlightInfo::class.java), "JL101")
        detail.findViewById<View>(R.id.itineraryCar)!!.performClick()
        shows(next(detail, MyDPItineraryCarInfo::class.java), "Stand-in Rent a Car")
        detail.findViewById<View>(R.id.memberInfo)!!.performClick()
        val members = next(detail, MyDPMemberInfo::class.java)
        shows(members, "Alice")
        // A member's seats button opens their seats on both flights and the boarding QR code MyAPI draws, with the airline's qr notes.
        members.findViewById<View>(R.id.viewQRandSeats)!!.performClick()
        val seats = next(members, MyDPMemberDetails::class.java)
        // Two seat rows, one for each of the two flights.
        SdkTests.await { seats.findViewById<ViewGroup>(R.id.seatLayout)!!.childCount == 2 }
        assertEquals(View.VISIBLE, seats.findViewById<View>(R.id.qrcodeSection)!!.visibility)
        shows(seats, "JL102")
        shows(seats, "Be at the boarding gate by 10 minutes before departure.")
        // The hotel row loads the hotel's detail first (/travel/hotelinfo), then opens it.
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // Searches depth-first from the decor view for the first TextView whose text equals the
        // hotel name and that takes clicks. Copies of the name without a listener are skipped.
        views(detail.window.decorView).first { it is TextView && it.text.toString() == hotel.name && it.hasOnClickListeners() }.performClick()
        shows(next(detail, MyDPHotelDetail::class.java), hotel.name)
    }

    @Test
    fun theCarDetailOpensItsOfficeAndTheBusDetailItsDeparturesMapMemo() {
        val car = detail(R.id.carBookings, MyCarBookingDetail::class.java)
        shows(car, bookings.getValue("RENTAL_CAR").id)
        car.findViewById<View>(R.id.rentOffice)!!.performClick()
        shows(next(car, MyCarOfficeDetail::class.java), "08:00-20:00")
        val bus = detail(R.id.busBookings, MyBusBookingDetail::class.java)
        shows(bus, bookings.getValue("BUS").id)
        bus.findViewById<View>(R.id.placeClick)!!.performClick()
        // The memo shows the name of the area looked up by the hotel's areaPathId; the !! fails
        // the test when there is no such area.
        shows(next(bus, MyBusMapMemo::class.java), standin.StandInData.area(hotel.areaPathId)!!.name)
    }

    @Test
    fun theHotelBookingsDetailOpensItsPriceDetailNoticesCheckInQrCodeAndCouponModals() {
        val detail = detail(R.id.domesticBookings, MyDomesticBookingDetail::class.java)
        shows(detail, booked.id)
        // Its price per night (one night: the whole price) and all its notices (the detail shows two).
        detail.findViewById<View>(R.id.domesticBookingDetailDisplayPriceDetail)!!.performClick()
        // One night, so the per-night price is the whole booking price, shown through the
        // formattedPrice string.
        shows(next(detail, DomesticBookingPriceDetail::class.java), detail.getString(R.string.formattedPrice, booked.price))
        detail.findViewById<View>(R.id.showMoreNotices)!!.performClick()
        shows(next(detail, MoreNoticesBookingDetail::class.java), "Check-out by ${hotel.checkOut}")
        detail.findViewById<View>(R.id.domesticBookingDetailQRCodeBtn)!!.performClick()
        // The QR button shows a dialog, not an activity; the cast fails if the latest dialog is of
        // another type.
        val qr = ShadowDialog.getLatestDialog() as jp.co.valvilio.travel.andro.dialog.QRCodeBottomSheetDialog
        // An exact element match: one text must equal QR- followed by the booking id.
        assertTrue(texts(qr.window!!.decorView).toString(), "QR-${booked.id}" in texts(qr.window!!.decorView))
        qr.dismiss()
        // The coupon buttons load the coupons the stand-in lets this booking use, each into its modal.
        for ((button, modal) in listOf(R.id.mobileCouponBtn to jp.co.valvilio.travel.andro.dialog.MobileCouponModal::class.java,
            R.id.taxCouponBtn to jp.co.valvilio.travel.andro.dialog.TaxCouponModal::class.java)) {
            detail.findViewById<View>(button)!!.performClick()
            SdkTests.await { modal.isInstance(ShadowDialog.getLatestDialog()) }
            val list = ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(
                if (button == R.id.mobileCouponBtn) R.id.mobileCouponList else R.id.taxCouponList)!!
            // The modal lists exactly as many coupons as BookingRoutes.usableCoupons gives for
            // this booking's price.
            assertEquals(standin.BookingRoutes.usableCoupons(booked.price).size, list.adapter!!.itemCount)
            ShadowDialog.getLatestDialog().dismiss()
        }
        // Applying the coupon the modal preselects (the first) adds it to the booking; the detail loads it again, the coupon used.
        val closed = ShadowDialog.getLatestDialog()
        detail.findViewById<View>(R.id.mobileCouponBtn)!!.performClick()
        SdkTests.await { ShadowDialog.getLatestDialog().let { it !== closed && it is jp.co.valvilio.travel.andro.dialog.MobileCouponModal } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.applyButton)!!.performClick()
        val coupon = standin.BookingRoutes.usableCoupons(booked.price).first()
        // After the reload, the discount appears as a minus sign before the formatted amount.
        shows(detail, "-" + detail.getString(R.string.formattedPrice, coupon.discount))
        shows(detail, coupon.name)
        assertEquals(coupon, booked.coupon)
    }

    @Test
    fun aTwoRoomBookingIsCancelledThroughStepOneAndStepTwo() {
        // Two rooms, day 9 to 10, so cancelling passes through step one before step two.
        val twoRooms = StandInData.book(hotel, hotel.plans.first(), LocalDate.now().plusDays(9), LocalDate.now().plusDays(10), 2,
            Guests(mapOf("adultNum" to 2)), "Alice", null)
        // Opened directly with the booking id and bookingType 1, skipping MyBookings and the list.
        val intent = Intent(RuntimeEnvironment.getApplication(), MyDomesticBookingDetail::class.java).putExtra("bookingID", twoRooms.id).putExtra("bookingType", "1")
        val detail = Robolectric.buildActivity(MyDomesticBookingDetail::class.java, intent).setup().get()
        shows(detail, twoRooms.id)
        // Its cancel policies, then the cancel steps (more than one room: step one first).
        detail.findViewById<View>(R.id.domesticBookingDetailShowCancelDetail)!!.performClick()
        shows(next(detail, DomesticBookingCancelDetailList::class.java), "8 days before check-in")
        detail.findViewById<View>(R.id.domesticBookingDetailBookingCancel)!!.performClick()
        val stepOne = next(detail, DomesticBookingCancelStepOne::class.java)
        shows(stepOne, twoRooms.id)
        stepOne.findViewById<View>(R.id.cancelBookingAllRoomsBtn)!!.performClick()
        val stepTwo = next(stepOne, DomesticBookingCancelStepTwo::class.java)
        shows(stepTwo, hotel.name)
        stepTwo.findViewById<View>(R.id.domesticBookingCancelTwoSubmit)!!.performClick()
        // Runs queued main-thread work so the confirmation dialog exists before its button is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The confirmation's "yes" (its negative button, "no" is the bold positive) sends the cancel; the detail opens again, cancelled.
        val yes = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(stepTwo.getString(R.string.alertDialogYes), yes.text.toString())
        yes.performClick()
        // A successful cancel makes step two start the detail again with cancelSuccess set; the
        // reservation itself is then cancelled on the server.
        val after = next(stepTwo, MyDomesticBookingDetail::class.java)
        assertTrue(StandInData.reservation(twoRooms.id)!!.cancelled)
        assertTrue(after.intent.getBooleanExtra("cancelSuccess", false))
    }

    @Test
    fun aReceiptIssuedToTheNameTypedOpensInTheReceiptViewerWhichSharesIt() {
        val twoNights = StandInData.book(hotel, hotel.plans.first(), LocalDate.now().plusDays(12), LocalDate.now().plusDays(14), 1,
            Guests(mapOf("adultNum" to 1)), "Alice", null)
        val intent = Intent(RuntimeEnvironment.getApplication(), MyDomesticBookingDetail::class.java).putExtra("bookingID", twoNights.id).putExtra("bookingType", "1")
        val detail = Robolectric.buildActivity(MyDomesticBookingDetail::class.java, intent).setup().get()
        shows(detail, twoNights.id)
        detail.findViewById<View>(R.id.domesticBookingDetailShowReceipt)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.receiptIssueNameInput)!!.setText("Example Co.")
        sheet.findViewById<View>(R.id.receiptIssueSubmit)!!.performClick()
        // Runs queued main-thread work so the confirmation dialog exists; its positive button then
        // opens the viewer.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val viewer = next(detail, ReceiptViewer::class.java)
        assertEquals("Example Co.", StandInData.reservation(twoNights.id)!!.receiptName)
        // The saved file begins with the PDF header %PDF.
        assertEquals("%PDF", java.io.File(viewer.filesDir, "Receipt.pdf").readText().take(4))
        assertTrue(shadowOf(viewer.findViewById<WebView>(R.id.pdfWv)).lastLoadedUrl.endsWith("/pdfs/Receipt.pdf"))
        // Its share menu sends the same file through the FileProvider.
        shadowOf(viewer).clickMenuItem(R.id.menu_share)
        val share = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "application/pdf", share.action to share.type)
        // The URI's authority is the package name plus .fileprovider, and its path
        // files/Receipt.pdf names the same saved file.
        assertEquals("content://${viewer.packageName}.fileprovider/files/Receipt.pdf", share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
    }

    /**
     * All four lists open from one MyBookings, and each started MyBookingsList is consumed by
     * next() in turn.
     */
    @Test
    fun myBookingsOpensTheHotelCarBusAndPackageTourListsWithTheReservation() {
        val top = Robolectric.buildActivity(MyBookings::class.java).setup().get()
        for ((button, shown) in listOf(R.id.domesticBookings to hotel.name, R.id.carBookings to "Stand-in Rent a Car",
            R.id.busBookings to "${hotel.name} shuttle", R.id.dpBookings to hotel.name)) {
            top.findViewById<View>(button)!!.performClick()
            val list = next(top, MyBookingsList::class.java)
            SdkTests.await { texts(list.window.decorView).any { shown in it } }
            assertTrue(texts(list.window.decorView).toString(), texts(list.window.decorView).any { shown in it })
            // each list holds its own kind only: the hotel list not the bus booking
            if (button == R.id.domesticBookings) assertTrue(texts(list.window.decorView).none { bookings.getValue("BUS").id in it })
        }
    }
}
