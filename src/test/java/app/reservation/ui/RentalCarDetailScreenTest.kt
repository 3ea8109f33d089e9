@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.reservation.ui

import testsupport.bookStay
import testsupport.stub
import testsupport.signedInSession
import android.content.Intent
import testsupport.root
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.*
import app.auth.session2.UserRepositoryRef
import app.rentalcar.GetReservationRentalCarDetailInfoUseCase
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation2.ReservationDetailViewModel2
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.Clock
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.StandInServer

/**
 * The rental-car detail shows the loaded booking and shares its text. (Its office map is not opened here: under
 * Robolectric the map never loads, and the loading animation over it would keep the host busy.)
 */
@RunWith(RobolectricTestRunner::class)
class RentalCarDetailScreenTest {
    private val server = StandInServer.startForApp()

    @After
    fun stop() = server.stop()

    @Test
    fun loadedBookingIsShownAndShared() {
        val r = bookStay(10, nights = 2)
        val clock = Clock.systemUTC()
        val session = signedInSession(clock = clock)
        val user = UserRepositoryRef(session)
        val viewModel = ReservationDetailViewModel2(r.id, ReservationType.ACTIVITY,
            GetReservationRentalCarDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), user), user)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RentalCarDetailScreen(stub<DestinationsNavigator>(), r.id, ReservationType.ACTIVITY, viewModel) }
        fun nodes() = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        fun tagged(tag: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun waitFor(tag: String): SemanticsNode? {
            val until = System.currentTimeMillis() + 10_000
            while (tagged(tag) == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                root(activity.window.decorView)!!.measureAndLayoutForTest()
                Thread.sleep(20)
            }
            return tagged(tag)
        }
        waitFor("rsvCarPickupStoreArea")!!

        tagged("rsvShareBtn")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, r.id in shared && "Alice" in shared)

    }
}
