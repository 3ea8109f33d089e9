/*
 * Checks the bus reservation detail screen. It books a stay, turns that booking's id into the
 * numeric bus id the screen takes, and builds the view model through its generated factory. It
 * then waits until the shuttle name, the bus id and the accommodation name are all among the
 * screen's laid-out texts.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.reservation.ui

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.laidOutNodes
import testsupport.bookStay
import testsupport.stub
import testsupport.signedInSession
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.session2.UserRepositoryRef
import app.bus.GetReservationBusDetailInfoUseCase
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation2.BusReservationDetailViewModel_Factory
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.Clock
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.StandInData

/** The bus reservation detail shows the booking the stand-in's my-page API gives for the reservation: its bus, number and stops. */
@RunWith(RobolectricTestRunner::class)
class ReservationBusDetailScreenTest : StandInClass() {
    @Test
    fun busBookingDetailIsShown() {
        val a = StandInData.accommodations.first()
        val booked = bookStay(5)
        val clock = Clock.systemUTC()
        val session = signedInSession(clock = clock)
        val user = UserRepositoryRef(session)
        // Keeps only the digits of the booking id and round-trips them through Int, which drops
        // leading zeros: an id of "AB0042" gives "42". It throws if the id has no digits or more
        // than an Int holds.
        val busId = booked.id.filter(Char::isDigit).toInt().toString()
        val viewModel = BusReservationDetailViewModel_Factory.newInstance(ReservationType.ACTIVITY, busId,
            GetReservationBusDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), user), user)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ReservationBusDetailScreen(stub<DestinationsNavigator>(), busId, ReservationType.ACTIVITY, false, stub<SearchNavigation>(), viewModel = viewModel)
        }
        fun texts() = laidOutNodes(activity.window.decorView, merged = false).map(::text)
        // The wait ends once the shuttle name, built from the first accommodation's name, is laid
        // out.
        waitOnMainLooper({ texts() }) { "${a.name} shuttle" in texts() }
        // The texts are taken once after the wait, so all three assertions check the same snapshot
        // and each failure message lists it.
        val texts = texts()
        assertTrue(texts.toString(), "${a.name} shuttle" in texts)
        assertTrue(texts.toString(), busId in texts)
        assertTrue(texts.toString(), a.name in texts)
    }

    /**
     * A node's text is its Text entries joined with commas; a node without text gives an empty
     * string, so the comparisons never see null.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""
}
