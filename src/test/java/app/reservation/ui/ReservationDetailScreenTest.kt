/*
 * Exercises the member reservation detail screen in Robolectric activities, with
 * DestinationsNavigator and SearchNavigation stubbed so that calls by chosen names are recorded
 * into lists the tests then compare. The first test walks one booking through its hotel card link,
 * the bookmark heart, the cancel shortcut and the plan row, scrolling the detail list between
 * steps. It checks the bookmark's analytics event through a recording AnalyticService. The other
 * tests check that an unknown booking id ends in the common error message and that the chat button
 * hands its URL to the web view route.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.reservation.ui

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.laidOutNodes
import testsupport.bookStay
import testsupport.stub
import testsupport.signedInSession
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.*
import app.auth.session2.UserRepositoryRef
import app.reservation.CancelSelectScreenDestination
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation.walk.memberMyPageViewModel
import app.reservation2.GetReservationDetailInfoUseCase
import app.reservation2.ReservationDetailViewModel3
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import java.time.Clock
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import provider.data.ProviderDetailTab
import jp.co.valvilio.travel.andro.analytics.core.AnalyticEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticService
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.BookmarkActionType
import jp.co.valvilio.travel.andro.analytics.core.BookmarkEvent
import jp.co.valvilio.travel.andro.analytics.core.BookmarkType
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.StandInData

/**
 * The reservation detail shows the loaded booking; its hotel card's name opens the hotel's page, its heart bookmarks the
 * hotel, and its cancel shortcut opens cancel select for that booking.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationDetailScreenTest : StandInClass() {
    @Test
    fun upcomingBookingIsShownAndItsHotelCardAndCancelShortcutWork() {
        val a = StandInData.accommodations.first()
        val booked = bookStay(3)
        val clock = Clock.systemUTC()
        val session = signedInSession(clock = clock)
        // The view model gets the test's signed-in session, so loading and bookmarking run as that
        // member.
        val viewModel = app.reservation.walk.memberDetailViewModel(booked.id, session)
        val navigated = mutableListOf<Any?>()
        val opened = mutableListOf<List<Any?>>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The stubs record only calls by these names: navigate's first argument goes into
            // navigated, and openRoomPlan's whole argument list goes into opened.
            ReservationDetailScreen(stub<DestinationsNavigator> { name, args -> if (name == "navigate") navigated.add(args!![0]) },
                booked.id, ReservationType.values().first(), false, null, stub<SearchNavigation> { name, args -> if (name == "openRoomPlan") opened.add(args!!.toList()) }, viewModel = viewModel,
                couponViewModel = memberMyPageViewModel())
        }
        // Nodes are read again on each call, because the tree changes as the booking loads and as
        // the list scrolls.
        fun nodes() = laidOutNodes(activity.window.decorView, merged = false)
        // The loaded booking opens with its hotel card; the cancel shortcut sits under it.
        waitOnMainLooper { nodes().any { text(it) == a.name } }
        // The hotel card's name row opens the hotel's page on its overview, rooms first.
        nodes().first { SemanticsActions.OnClick in it.config && a.name in subtree(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling the main looper runs the work posted by the click before the recorded calls are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one call is expected: the accommodation id, the overview tab, the room tab and
        // two false flags, in the order openRoomPlan received them.
        assertEquals(listOf(listOf(a.id, ProviderDetailTab.OVERVIEWS, RoomPlanTab.ROOM, false, false)), opened)
        // The heart (the card's one control without text) bookmarks the hotel on the stand-in, then shows it bookmarked;
        // it logs the bookmark under the booking detail's names.
        assertEquals(false, viewModel.bookmarkState.value)
        // A thread-safe list, so events logged from another thread are kept while the test reads
        // the list.
        val events = java.util.concurrent.CopyOnWriteArrayList<AnalyticEvent>()
        // A recording service of type Rat that keeps every event passed to log.
        val rat = object : AnalyticService {
            override val serviceType = AnalyticServiceType.Rat
            override fun init(context: android.content.Context) {}
            override fun log(analyticEvent: AnalyticEvent) { events += analyticEvent }
        }
        // If add fails, the recorder is put straight into AnalyticsManager's private services set
        // by reflection, so it is registered either way.
        runCatching { AnalyticsManager.add(rat) }.onFailure {
            @Suppress("UNCHECKED_CAST")
            (AnalyticsManager::class.java.getDeclaredField("services").apply { isAccessible = true }.get(AnalyticsManager) as MutableSet<AnalyticService>).add(rat)
        }
        AnalyticsManager.init(activity)
        // Collects the clickable nodes of a subtree depth-first, each parent before its children.
        fun clickables(n: SemanticsNode): List<SemanticsNode> = listOfNotNull(n.takeIf { SemanticsActions.OnClick in it.config }) + n.children.flatMap(::clickables)
        // The first clickable whose whole subtree has no text is taken as the heart, so this
        // depends on no textless control coming earlier in the list.
        clickables(nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "reservationDetailList" })
            .first { node -> subtree(node).all { it.isEmpty() } }.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until the view model reports the hotel as bookmarked.
        waitOnMainLooper { viewModel.bookmarkState.value }
        // Only BookmarkEvents are compared, so other events the screen logs do not matter; exactly
        // one ADD for a provider under these screen names must have been logged.
        assertEquals(listOf(BookmarkEvent("Account", "BookingDetail", BookmarkActionType.ADD, BookmarkType.PROVIDER)), events.filterIsInstance<BookmarkEvent>())
        // Scrolls back to the top so that the cancel shortcut under the hotel card is composed
        // again.
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "reservationDetailList" }.config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
        waitOnMainLooper { nodes().any { "Request cancellation or change" in subtree(it) } }
        nodes().first { SemanticsActions.OnClick in it.config && "Request cancellation or change" in subtree(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The Direction's route is compared rather than the object, so any Direction with the same
        // route passes.
        assertEquals(listOf(CancelSelectScreenDestination(booked.id).route), navigated.map { (it as Direction).route })
        // The booking-info card below shows the booked plan.
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "reservationDetailList" }.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        // Index 2 brings the booking-info card into view; the wait ends when the first plan's name
        // is shown.
        waitOnMainLooper { nodes().any { text(it) == a.plans.first().name } }
    }

    /** A booking the server does not know (its reply's status is not SUCCESS) shows the error in the snackbar. */
    @Test
    fun anUnknownBookingShowsTheErrorInTheSnackbar() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ReservationDetailScreen(stub<DestinationsNavigator>(), "NO-SUCH-BOOKING", ReservationType.values().first(), false, null, stub<SearchNavigation>(),
                viewModel = app.reservation.walk.memberDetailViewModel("NO-SUCH-BOOKING"), couponViewModel = memberMyPageViewModel())
        }
        // The message is read from resources, so the check follows whatever wording the current
        // locale gives.
        val message = activity.getString(jp.co.valvilio.travel.andro.R.string.common_error_message)
        waitOnMainLooper { laidOutNodes(activity.window.decorView, merged = false).any { text(it) == message } }
    }

    /** With R-Messe reachable, the loaded detail's chat button opens its URL in the app's web view. */
    @Test
    fun theChatButtonOpensRMesseInTheWebView() {
        val a = StandInData.accommodations.first()
        val booked = bookStay(3)
        // The URL is only checked to come back unchanged inside the web view data.
        val url = "https://rmesse.example/chat/${booked.id}"
        val opened = mutableListOf<Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The web view is opened through SearchNavigation's navigateToHotelDetail, so that is
            // the call recorded here.
            ReservationDetailScreen(stub<DestinationsNavigator>(), booked.id, ReservationType.values().first(), true, url,
                stub<SearchNavigation> { name, args -> if (name == "navigateToHotelDetail") opened.add(args!![0]) },
                viewModel = app.reservation.walk.memberDetailViewModel(booked.id, signedInSession(clock = Clock.systemUTC())),
                couponViewModel = memberMyPageViewModel())
        }
        fun nodes() = laidOutNodes(activity.window.decorView, merged = false)
        waitOnMainLooper { nodes().any { text(it) == a.name } }
        // Both conditions are needed: only a node that carries the tag and also has a click action
        // can be invoked.
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "rsvDhRmpButton" && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // Each recorded argument is cast to DefaultWebViewData and its url to UrlLoad, so the
        // casts fail if the page was opened in any other form.
        assertEquals(listOf(url), opened.map { ((it as navargs.DefaultWebViewData).url as app.ui2.UrlLoad).url })
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""

    /**
     * Gives the texts of a node and all its descendants depth-first, including an empty string for
     * each textless node; the heart lookup relies on those empty strings.
     */
    private fun subtree(node: SemanticsNode): List<String> = listOf(text(node)) + node.children.flatMap { subtree(it) }
}
