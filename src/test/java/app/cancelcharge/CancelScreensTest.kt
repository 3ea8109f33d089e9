/*
 * Two Robolectric tests of the cancel screens. The first books a stay, shows CancelSelectScreen in
 * one activity and CancelConfirmScreen in another, and wires in navigators and result handlers
 * built by recording proxies that capture a route or a result. It checks page-visit analytics, the
 * fee row and the cancel-policy sheet, and that confirming marks the reservation cancelled in
 * StandInData. The second composes PriceContent alone for a stay with no cancellation fee and
 * checks the reason shown in its sheet and the hotel-contact callback. The helpers at the end read
 * and click each activity's unmerged semantics tree, idling the main looper after every click.
 */
package app.cancelcharge

import jp.co.valvilio.travel.andro.analytics.core.AnalyticEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticService
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import testsupport.bookStay
import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.signedInSession
import android.os.Looper
import testsupport.root
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.reservation.data.ReceiptService
import app.reservation2.GetReservationDetailInfoUseCase
import app.reservation2.ReservationCancelUseCase
import app.reservation2.ReservationDetailViewModel3
import app.rpc.args.ReservationCancelResultArgs
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.spec.Direction
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.StandInData
import viewmodel.CancelConfirmUiState
import viewmodel.CancelConfirmViewModel

/** Cancel select's "cancel all" opens cancel confirm, whose confirmed cancel reaches the stand-in and goes back with the result. */
@RunWith(RobolectricTestRunner::class)
class CancelScreensTest : StandInClass() {
    /** A stand-in for an interface: calls named [name] hand their first argument to [onCall]; others do nothing. */
    private inline fun <reified T> recording(name: String = "", crossinline onCall: (Any?) -> Unit = {}): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            when (m.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> T::class.java.simpleName
                else -> { if (m.name == name) onCall(args?.firstOrNull()); null }
            }
        } as T

    @Test
    fun cancelRunsFromSelectThroughConfirmToTheStandIn() {
        // This accommodation's name is expected on the select screen once the booking loads.
        val a = StandInData.accommodations.first()
        // The booking's id feeds both screens, the expected route, the cancel result and the final
        // StandInData check.
        val booked = bookStay(1)
        val clock = Clock.systemUTC()
        // The same clock is handed to ReservationCancelUseCase below.
        val session = signedInSession(clock = clock)
        val detail = GetReservationDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), UserRepositoryRef(session))

        // Each screen's page visit (the code's NavArgsFactory cases 8 and 6).
        val pages = java.util.concurrent.CopyOnWriteArrayList<String>()
        // This service keeps only the page names of PageVisitEvents and ignores every other event.
        val rat = object : AnalyticService {
            override val serviceType = AnalyticServiceType.Rat
            override fun init(context: android.content.Context) {}
            override fun log(analyticEvent: AnalyticEvent) { (analyticEvent as? PageVisitEvent)?.let { pages += it.pageName } }
        }
        // If AnalyticsManager.add throws, the service is put directly into the private services
        // set by reflection, so page visits are recorded either way.
        runCatching { AnalyticsManager.add(rat) }.onFailure {
            @Suppress("UNCHECKED_CAST")
            (AnalyticsManager::class.java.getDeclaredField("services").apply { isAccessible = true }.get(AnalyticsManager) as MutableSet<AnalyticService>).add(rat)
        }
        AnalyticsManager.init(RuntimeEnvironment.getApplication())

        // Cancel select: once the booking is loaded, "cancel all" navigates to cancel confirm.
        var next: Direction? = null
        // The select screen gets a view model for the booked id under the signed-in session.
        val select = app.reservation.walk.memberDetailViewModel(booked.id, session)
        val selectActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        selectActivity.setContent {
            // The first proxy stores navigate's first argument as a Direction. The other two
            // recording() proxies do nothing for any call.
            TravelTheme { CancelSelectScreen(recording<DestinationsNavigator>("navigate") { next = it as Direction }, booked.id, recording(), recording(), select) }
        }
        // The button only appears once the booking has loaded, so its presence serves as the load
        // signal.
        waitOnMainLooper { tagged(selectActivity, "cancelSelectRoomListCancelAllBtn") != null }
        assertTrue(texts(selectActivity).toString(), a.name in texts(selectActivity))
        click(tagged(selectActivity, "cancelSelectRoomListCancelAllBtn")!!)
        // The route embeds the reservation id followed by false, the same false flag later passed
        // to CancelConfirmViewModel.
        assertEquals("reservation/cancel_confirm_screen/${booked.id}/false", next!!.route)
        // The page visit can be logged after the click has been handled, so it is polled rather
        // than asserted at once.
        waitOnMainLooper { "CancelSelect" in pages }

        // Cancel confirm, loaded first so no spinner runs: cancel, then confirm in the dialog.
        var result: ReservationCancelResultArgs? = null
        val confirm = CancelConfirmViewModel(booked.id, false, detail,
            ReservationCancelUseCase(AppClients.get().reservationCancelApiClientService(), clock, UserRepositoryRef(session)), RuntimeEnvironment.getApplication())
        // Keeps cancelDataFlow collected in the view model's scope so that the wait below can see
        // it reach Success before the screen is composed.
        confirm.viewModelScope.launch { confirm.cancelDataFlow.collect {} }
        waitOnMainLooper { confirm.cancelDataFlow.value is CancelConfirmUiState.Success }
        val confirmActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        confirmActivity.setContent {
            TravelTheme {
                CancelConfirmScreen(recording(), booked.id, false, recording<SearchNavigation>(),
                    recording<ResultBackNavigator<ReservationCancelResultArgs>>("navigateBack") { result = it as ReservationCancelResultArgs },
                    recording<ResultRecipient<*, ReservationCancelResultArgs>>() as ResultRecipient<app.reservation.CancelConfirmScreenDestination, ReservationCancelResultArgs>,
                    viewModel = confirm)
            }
        }
        // The cancel call-to-action text comes from the reservation module's resources, the same
        // string the screen shows.
        val cancelText = RuntimeEnvironment.getApplication().getString(jp.co.valvilio.travel.andro.reservation.R.string.common_cta_cancel)
        waitOnMainLooper { cancelText in texts(confirmActivity) }
        waitOnMainLooper { "CancelConfirm" in pages }
        val app = RuntimeEnvironment.getApplication()
        // The fee row (CancelFeeMapper): paid at the hotel, the day before check-in is the stand-in's 50%.
        val fee = app.getString(jp.co.valvilio.travel.andro.R.string.cancel_charge_label).replace("{currentCancelCharge}", "50")
        // The label's {currentCancelCharge} placeholder is filled with 50, and the whole resulting
        // text must be the text of some node.
        assertTrue(texts(confirmActivity).toString(), fee in texts(confirmActivity))
        // The price detail opens the code's cancel-policy sheet (CancelPolicySheetContent, CancelPolicyBottomSheet): its
        // title, the fee's note (DefaultFeeInfo) and the code's CancelPolicyList cards (buildCancelPolicyState): the
        // day before check-in is the stand-in's 50% period.
        click(tagged(confirmActivity, "cancelConfirmCancelPriceDetailBtn")!!)
        // Unlike texts(), this reads through testsupport.windowNodes, and it is read afresh on
        // every poll.
        fun shown() = testsupport.windowNodes(confirmActivity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // Waits until the sheet title, the fee tip and both policy texts are shown at the same
        // time.
        waitOnMainLooper({ shown() }) {
            shown().let { app.getString(jp.co.valvilio.travel.andro.R.string.reservation_cancel_policy_bottom_sheet_title) in it &&
                app.getString(jp.co.valvilio.travel.andro.R.string.cancel_fee_info_tip) in it &&
                "1 days before check-in" in it && "Cancellation fee: 50% of the charge" in it }
        }
        // The cancel text is found, then its nearest clickable ancestor is clicked. That click is
        // expected to open the alert whose button is tagged below.
        clickText(confirmActivity, cancelText)
        waitOnMainLooper { tagged(confirmActivity, "cancelConfirmCancelAlertCancelBtn") != null }
        click(tagged(confirmActivity, "cancelConfirmCancelAlertCancelBtn")!!)
        // result is filled only by the navigateBack proxy, so this wait ends when the screen goes
        // back with its result.
        waitOnMainLooper { result != null }

        assertEquals(booked.id, result!!.reservationId)
        // The cancellation must have reached the record that StandInData holds for this id.
        assertTrue(StandInData.reservation(booked.id)!!.cancelled)
    }

    /** A booked stay that can't be cancelled: its price detail sheet says why, and its contact button hands on the hotel's number. */
    @Test
    fun uncancellableStaysSheetShowsTheReasonAndCallsTheHotel() {
        var called: String? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TravelTheme {
                // The final lambda records whatever the contact button passes. The phone number
                // given earlier is what the test expects back.
                PriceContent(CancelFeeState.NO_CANCELLATION_FEE, 0, jp.co.valvilio.travel.andro.currency.Money(java.math.BigDecimal.ZERO),
                    kotlinx.collections.immutable.persistentListOf(), "Call the hotel to cancel", false, "03-1234-5678",
                    app.reservation.data.CancelPayment.PAY_AT_HOTEL, jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus.Booked.Booked,
                    { called = it })
            }
        }
        // Lets the first composition finish so that the price detail button exists before it is
        // clicked.
        idle()
        click(tagged(activity, "cancelConfirmCancelPriceDetailBtn")!!)
        fun sheet() = testsupport.windowNodes(activity.window.decorView)
        // Polls the window nodes until the contact button tag shows up, that is, until the sheet
        // is open.
        waitOnMainLooper({ sheet().map { it.config } }) { sheet().any { tag(it) == "cancelPolicyContactHotelBtn" } }
        assertTrue(sheet().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Call the hotel to cancel" } })
        click(sheet().first { tag(it) == "cancelPolicyContactHotelBtn" })
        // The button must pass exactly the number given to PriceContent.
        assertEquals("03-1234-5678", called)
    }

    /**
     * Runs the tasks waiting on the main looper, where recomposition and the view models'
     * main-thread work happen in these tests.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns null for untagged nodes, which never equals a searched tag.
     */
    private fun tag(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.TestTag)

    /**
     * Returns null when no node carries the tag, so waits can poll for a node to appear.
     */
    private fun tagged(activity: ComponentActivity, tag: String) = nodes(activity).firstOrNull { tag(it) == tag }

    /**
     * Flattens the Text of every unmerged node. A node without Text adds nothing, and a Text made
     * of several strings adds each one.
     */
    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Clicks the clickable node holding [text] (the text itself or its button). */
    private fun clickText(activity: ComponentActivity, text: String) {
        // Reads the whole unmerged tree, in which a button's label is usually a child of the
        // clickable node.
        val all = nodes(activity)
        // Throws if no node's Text has a part equal to the given text.
        val holder = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var node: SemanticsNode? = holder
        // Climbs from the text node to the first ancestor with OnClick. If none has one, node ends
        // as null and the !! below throws.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        // The action can return a result, but it is not checked.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the node, or the first clickable node inside it. */
    private fun click(node: SemanticsNode) {
        // Depth first: the node itself if clickable, otherwise the first clickable node found in
        // its children's subtrees, in order.
        fun find(n: SemanticsNode): SemanticsNode? = if (SemanticsActions.OnClick in n.config) n else n.children.firstNotNullOfOrNull(::find)
        find(node)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * With merging off, the texts and test tags of children remain on their own nodes instead of
     * being folded into their clickable parent.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> =
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
}
