/*
 * Checks the package-tour detail without its view model. The detail is fetched once through the
 * use case, blocking until the flow passes its loading state, and is handed straight to
 * DpDetailContent. The traveller row's click is captured as a Direction. The last segment of its
 * route is decoded back into a booking with DpBookingCodec and given to the participants screen in
 * a second activity, which must show the expected traveller name. Both screens work through the
 * same use case and session.
 */
package app.reservation.ui

import testsupport.bookStay
import testsupport.stub
import testsupport.StandInClass
import testsupport.signedInSession
import android.net.Uri
import testsupport.root
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.auth.session2.UserRepositoryRef
import app.dpde.GetReservationDpDeDetailInfoUseCase
import app.navtype.DpBookingCodec
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation.data.buildSummaryInfo
import app.reservation2.DpDeDetailLoaded
import app.reservation2.DpDeDetailLoading
import app.reservation2.DpMemberDetailViewModel_Factory
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import java.time.Clock
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.StandInData

/** The package-tour detail shows the stand-in's booking and its traveller row opens the participants screen with that booking. */
@RunWith(RobolectricTestRunner::class)
class ReservationDpDetailScreenTest : StandInClass() {
    @Test
    fun detailShowsTheStayAndTheTravellerRowOpensTheParticipants() {
        val a = StandInData.accommodations.first()
        val r = bookStay(30, nights = 2)
        val clock = Clock.systemUTC()
        val session = signedInSession(clock = clock)
        val useCase = GetReservationDpDeDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), UserRepositoryRef(session))
        // first skips DpDeDetailLoading; any other state than DpDeDetailLoaded, or a null booking,
        // fails at the cast or at the !! here.
        val booking = runBlocking { (useCase.getDpDeDetail(r.id, ReservationType.ACTIVITY).first { it != DpDeDetailLoading } as DpDeDetailLoaded).booking!! }

        val routes = mutableListOf<Direction>()
        val detail = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        detail.setContent {
            // The navigate callback appends each Direction to routes, and the last callback does
            // nothing.
            TravelTheme { DpDetailContent(booking, booking.buildSummaryInfo(), ReservationType.ACTIVITY, SnackbarHostState(), { routes += it }, {}) }
        }
        idle()
        assertTrue(texts(detail).any { a.name in it })
        // The click action is invoked directly on the tagged node, with no touch input.
        node(detail, "rsvDpTravelerInformationArea").config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        // single fails unless exactly one navigation happened.
        val route = routes.single().route
        assertTrue(route.startsWith("reservation/participants_information_screen/"))
        // The booking is URI-encoded inside the route, so it is decoded before parsing, and a null
        // parse result fails here.
        val passed = DpBookingCodec.parseValue(Uri.decode(route.substringAfterLast('/')))!!
        val navigator = stub<DestinationsNavigator>()
        val participants = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        participants.setContent {
            // The participants view model reuses the same use case, so it loads through the same
            // session.
            TravelTheme { ParticipantsInformationScreen(navigator, passed, viewModel = DpMemberDetailViewModel_Factory.newInstance(useCase)) }
        }
        idle()
        assertTrue(texts(participants).contains("Alice"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The Compose root must be found in the decor view, or the !! fails; nodes are listed without
     * merging.
     */
    private fun nodes(activity: ComponentActivity) = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun node(activity: ComponentActivity, tag: String) = nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * Each Text entry of each node is listed separately, so a check matches a single entry, not a
     * node's joined text.
     */
    private fun texts(activity: ComponentActivity) = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
