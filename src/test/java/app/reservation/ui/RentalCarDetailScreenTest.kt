/*
 * Drives the rental-car detail screen in a Robolectric activity, using a booking made through
 * bookStay first. It waits on the main looper until the pickup area is laid out, fires the share
 * button's click action, and reads the shared text out of the chooser intent that the click
 * started. A second test builds a CarBooking directly and checks only the share text generator's
 * return-place line, without any screen.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.reservation.ui

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.laidOutNodes
import testsupport.bookStay
import testsupport.stub
import testsupport.signedInSession
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.*
import app.auth.session2.UserRepositoryRef
import app.rentalcar.GetReservationRentalCarDetailInfoUseCase
import app.reservation.data.CarBooking
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation2.ReservationDetailViewModel2
import app.share.ShareContentGenerator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.Clock
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppClients

/**
 * The rental-car detail shows the loaded booking and shares its text. (Its office map is not opened here: under
 * Robolectric the map never loads, and the loading animation over it would keep the host busy.)
 */
@RunWith(RobolectricTestRunner::class)
class RentalCarDetailScreenTest : StandInClass() {
    @Test
    fun loadedBookingIsShownAndShared() {
        // The booking must exist before the view model is built, because the use case fetches it
        // by r.id.
        val r = bookStay(10, nights = 2)
        val clock = Clock.systemUTC()
        val session = signedInSession(clock = clock)
        val user = UserRepositoryRef(session)
        // One UserRepositoryRef is handed to both the use case and the view model, so both work
        // with the same signed-in session.
        val viewModel = ReservationDetailViewModel2(r.id, ReservationType.ACTIVITY,
            GetReservationRentalCarDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), user), user)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RentalCarDetailScreen(stub<DestinationsNavigator>(), r.id, ReservationType.ACTIVITY, viewModel) }
        // Unmerged nodes are read so that each tagged element is found on its own rather than
        // folded into a parent's merged semantics.
        fun nodes() = laidOutNodes(activity.window.decorView, merged = false)
        fun tagged(tag: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // Loading is asynchronous, so the share button is only pressed once the pickup-area tag
        // appears, which means the booking has been drawn.
        waitOnMainLooper { tagged("rsvCarPickupStoreArea") != null }

        tagged("rsvShareBtn")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The click starts a chooser, so the shared text sits in the Intent wrapped under
        // EXTRA_INTENT, not on the chooser intent itself.
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, r.id in shared && "Alice" in shared)

    }

    @Test
    fun sharedTextNamesTheReturnOffice() {
        val time = LocalDateTime.of(2026, 12, 24, 10, 0)
        // The positional arguments are built from one time value, and copy then sets returnOffice,
        // the one field the assertion reads.
        val booking = CarBooking(time, time, time.plusDays(2), null, null).copy(returnOffice = "Airport office")
        // The generator gets the Robolectric application as its context, so its string resources
        // resolve without any activity.
        val shared = ShareContentGenerator(RuntimeEnvironment.getApplication()).buildBookingDetailText(booking)
        assertTrue(shared, "Return place:Airport office" in shared)
    }
}
