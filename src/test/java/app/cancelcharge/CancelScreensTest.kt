package app.cancelcharge

import android.os.Looper
import testsupport.root
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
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
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.Guests
import standin.StandInData
import standin.StandInServer
import viewmodel.CancelConfirmUiState
import viewmodel.CancelConfirmViewModel

/** Cancel select's "cancel all" opens cancel confirm, whose confirmed cancel reaches the stand-in and goes back with the result. */
@RunWith(RobolectricTestRunner::class)
class CancelScreensTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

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
        val a = StandInData.accommodations.first()
        val booked = StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(1), LocalDate.now().plusDays(2), 1,
            Guests(mapOf("adultNum" to 2)), "Alice", null)
        val clock = Clock.systemUTC()
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), recording<AccessTokenService>(), TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        runBlocking { session.saveState(UserInfo("alice@example.com", "Alice", "fid-alice", AccessToken("token", 0)), false) }
        val detail = GetReservationDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), UserRepositoryRef(session))

        // Cancel select: once the booking is loaded, "cancel all" navigates to cancel confirm.
        var next: Direction? = null
        val select = ReservationDetailViewModel3(booked.id, detail)
        val selectActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        selectActivity.setContent {
            TravelTheme { CancelSelectScreen(recording<DestinationsNavigator>("navigate") { next = it as Direction }, booked.id, recording(), recording(), select) }
        }
        idleUntil { tagged(selectActivity, "cancelSelectRoomListCancelAllBtn") != null }
        assertTrue(texts(selectActivity).toString(), a.name in texts(selectActivity))
        click(tagged(selectActivity, "cancelSelectRoomListCancelAllBtn")!!)
        assertEquals("reservation/cancel_confirm_screen/${booked.id}/false", next!!.route)

        // Cancel confirm, loaded first so no spinner runs: cancel, then confirm in the dialog.
        var result: ReservationCancelResultArgs? = null
        val confirm = CancelConfirmViewModel(booked.id, false, detail,
            ReservationCancelUseCase(AppClients.get().reservationCancelApiClientService(), clock, UserRepositoryRef(session)), RuntimeEnvironment.getApplication())
        confirm.viewModelScope.launch { confirm.cancelDataFlow.collect {} }
        idleUntil { confirm.cancelDataFlow.value is CancelConfirmUiState.Success }
        val confirmActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        confirmActivity.setContent {
            TravelTheme {
                CancelConfirmScreen(recording(), booked.id, false, recording<SearchNavigation>(),
                    recording<ResultBackNavigator<ReservationCancelResultArgs>>("navigateBack") { result = it as ReservationCancelResultArgs },
                    recording<ResultRecipient<*, ReservationCancelResultArgs>>() as ResultRecipient<app.reservation.CancelConfirmScreenDestination, ReservationCancelResultArgs>,
                    viewModel = confirm)
            }
        }
        val cancelText = RuntimeEnvironment.getApplication().getString(jp.co.valvilio.travel.andro.reservation.R.string.common_cta_cancel)
        idleUntil { cancelText in texts(confirmActivity) }
        clickText(confirmActivity, cancelText)
        idleUntil { tagged(confirmActivity, "cancelConfirmCancelAlertCancelBtn") != null }
        click(tagged(confirmActivity, "cancelConfirmCancelAlertCancelBtn")!!)
        idleUntil { result != null }

        assertEquals(booked.id, result!!.reservationId)
        assertTrue(StandInData.reservation(booked.id)!!.cancelled)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) { idle(); Thread.sleep(20) }
    }

    private fun tag(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun tagged(activity: ComponentActivity, tag: String) = nodes(activity).firstOrNull { tag(it) == tag }

    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Clicks the clickable node holding [text] (the text itself or its button). */
    private fun clickText(activity: ComponentActivity, text: String) {
        val all = nodes(activity)
        val holder = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var node: SemanticsNode? = holder
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the node, or the first clickable node inside it. */
    private fun click(node: SemanticsNode) {
        fun find(n: SemanticsNode): SemanticsNode? = if (SemanticsActions.OnClick in n.config) n else n.children.firstNotNullOfOrNull(::find)
        find(node)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> =
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
}
