/*
 * Drives the reservation list screen in AppCompat activities that are themed before setup, with
 * the activity provided as LocalHolder.defaultLocal. The tests check that a booked stay is listed
 * once, and that a pause and resume reloads the list so a later booking appears. They also check
 * that a member without an access token gets no status tab row, and that the day-use preview and
 * the filtered empty view draw their texts and chips. The last test checks that cancelReservation
 * on a JR package booking opens the web view with a POST built from the booking's ids.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.reservation.ui

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.laidOutNodes
import app.reservation.walk.memberMyPageViewModel
import testsupport.bookStay
import testsupport.stub
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.reservation2.*
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.ui2.LocalHolder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reservation.coupon.*
import standin.StandInData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.R

/** The reservation list (start of the reservation graph) shows a booking made on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReservationScreenTest : StandInClass() {
    @Test
    fun theUpcomingTabShowsABookedStay() {
        val a = StandInData.accommodations.first()
        bookStay(9)
        val viewModel = memberMyPageViewModel()
        // The AppCompat theme is set before setup, because an AppCompatActivity needs an AppCompat
        // theme when it is created.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        activity.setContent {
            // The activity is provided so the screen can reach it through
            // LocalHolder.defaultLocal.
            CompositionLocalProvider(LocalHolder.defaultLocal provides activity) {
                ReservationScreen(stub<DestinationsNavigator>(), stub<SearchNavigation>(), stub<BottomTabNavigator>(), viewModel)
            }
        }
        fun nodes() = laidOutNodes(activity.window.decorView, merged = false)
        waitOnMainLooper { nodes().any { text(it) == a.name } }
        // The count is taken after the wait, so the stay must appear exactly once among the
        // laid-out nodes.
        assertEquals(1, nodes().count { text(it) == a.name })
    }

    /** Coming back to the screen (its activity paused, then resumed) loads the list again, so a stay booked meanwhile is listed. */
    @Test
    fun comingBackToTheScreenLoadsTheListAgain() {
        val viewModel = memberMyPageViewModel()
        // The controller is kept so the activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup()
        val activity = controller.get()
        activity.setContent {
            CompositionLocalProvider(LocalHolder.defaultLocal provides activity) {
                ReservationScreen(stub<DestinationsNavigator>(), stub<SearchNavigation>(), stub<BottomTabNavigator>(), viewModel)
            }
        }
        // Reads the reservation ids straight from the view model's loaded state; any other state,
        // a pdf that is not a ReservationList, or no list gives an empty list.
        fun listed() = ((viewModel.reservationList.value as? CouponLoadedState)?.pdf as? app.reservation.data.ReservationList)?.reservations.orEmpty()
            .filterIsInstance<app.reservation.data.DomesticReservation>().map { it.reservationId }
        // The first load must finish before the second booking is made, so the later stay can only
        // come from the reload.
        waitOnMainLooper { viewModel.reservationList.value is CouponLoadedState }
        val later = bookStay(13)
        // Pausing and then resuming is the lifecycle step whose reload is being checked.
        controller.pause().resume()
        waitOnMainLooper({ listed() }) { later.id in listed() }
    }

    /** A signed-in member without an access token sees the header but no status tabs (the code's StatusBarLambda reads FeatureFlags.isEnabledFor). */
    @Test
    fun aMemberWithoutATokenSeesNoStatusTabs() {
        // The test member is copied with a null access token and no other change.
        val viewModel = memberMyPageViewModel(testsupport.memberAlice.copy(accessToken = null))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalHolder.defaultLocal provides activity) {
                ReservationScreen(stub<DestinationsNavigator>(), stub<SearchNavigation>(), stub<BottomTabNavigator>(), viewModel)
            }
        }
        fun nodes() = laidOutNodes(activity.window.decorView, merged = false)
        // Waits for the user info first, so the tab check runs after the screen has its member.
        waitOnMainLooper { viewModel.userInfoState.value != null }
        waitOnMainLooper { nodes().any { text(it) == activity.getString(R.string.hotels_and_stays) } }
        // The header text has already been drawn, so a missing tab row is not just a screen that
        // is still loading.
        assertEquals(0, nodes().count { it.config.getOrNull(SemanticsProperties.TestTag) == "reservationStatusTabRow" })
    }

    /** A day-use card (no stand-in list serves one) draws its id and guest line through the code's BookingListCardContent2. */
    @Test
    fun theDayUseCardShowsItsReservationIdAndGuest() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalHolder.defaultLocal provides activity) {
                DayUseCardPreview()
            }
        }
        fun nodes() = laidOutNodes(activity.window.decorView, merged = false)
        // Only the start of the line is matched; the text after the separator character is not
        // checked.
        waitOnMainLooper { nodes().any { text(it).startsWith("Booking ID DU01636005 \uff5c ") } }
    }

    /** A filtered empty list draws its four condition chips through the code's ReservationConditionChip/ReservationConditionIcon. */
    @Test
    fun theFilteredEmptyListShowsItsConditionChips() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        activity.setContent { TravelTheme { EmptyView(true, { }, { }, { }) } }
        fun tagged(tag: String) = laidOutNodes(activity.window.decorView, merged = false).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // Waits for four icons, one for each chip.
        waitOnMainLooper { tagged("reservationConditionIcon").size == 4 }
        // Each chip label's text is its own text plus its direct children's, joined with no
        // separator, and the labels must equal the ConditionResources strings in entry order.
        assertEquals(ConditionResources.entries.map { activity.getString(it.labelResId) }, tagged("reservationConditionChipLabel").map { label -> (listOf(label) + label.children).joinToString("") { text(it) } })
    }

    /** The JR package card's page (no stand-in list serves one) opens in the web view as a POST of the booking's numbers (the code's DeepLinkCoroutine). */
    @Test
    fun theJrPackagePageOpensAsAPost() {
        val viewModel = memberMyPageViewModel()
        val opened = mutableListOf<navargs.DefaultWebViewData>()
        // The web view is reached through navigateToHotelDetail, whose first argument is recorded
        // as DefaultWebViewData.
        val navigation = stub<SearchNavigation> { name, args -> if (name == "navigateToHotelDetail") opened += args!![0] as navargs.DefaultWebViewData }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalHolder.defaultLocal provides activity) {
                ReservationScreen(stub<DestinationsNavigator>(), navigation, stub<BottomTabNavigator>(), viewModel)
            }
        }
        // Waits until anything is composed, so the screen is in place before the view model is
        // called.
        waitOnMainLooper { laidOutNodes(activity.window.decorView, merged = false).isNotEmpty() }
        // The JrdpReservation is built with empty collections and given its ids through copy; the
        // assertion below shows that cancelling it opens a page.
        viewModel.cancelReservation(app.reservation.data.JrdpReservation(emptyList(), emptySet(), emptySet()).copy(reservationId = "JR123", externalId = "EX9"))
        waitOnMainLooper { opened.isNotEmpty() }
        // The POST body carries reservationId as TRAVEL_NUMBER and externalId as EXTERNAL_ID, and
        // single requires that exactly one page was opened.
        assertEquals(app.ui2.UrlPost("https://trip.example/package/my/jr/reservation", """{"TRAVEL_NUMBER":"JR123","EXTERNAL_ID":"EX9","TYPE":"TypeR"}"""), opened.single().url)
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""
}
