package app.setting.review

import testsupport.AppStartClass
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.session.AuthSessionManager
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.IdentityRoutes

/** A guest books a room's plan from the accommodation's link, signs in at booking step one and goes on to step two. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w400dp-h2400dp")
class BookingStepOneLoginWalkTest : AppStartClass() {
    @Test
    fun theRoomsPlanSignsAGuestInAtStepOneAndGoesOnToStepTwo() = with(LoginWalkTest()) {
        // The page visits the Rat SDK is given: the room detail logs its own, undated, then dated once a night is chosen.
        val visits = java.util.concurrent.CopyOnWriteArrayList<String>()
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = visits.add(event.parameters.toString())
        })
        open(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1004?tab=ROOMS_AND_PLANS")))
        waitFor { "Western room 1" in texts() }
        // The first room card's see-room-detail button (the code's ProviderRoomCardPlans) opens its room detail.
        tap { it.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailRoomPlanPlanSeeDetailButton" }
        // Undated, the code's plan card offers its vacancy calendar instead of booking: the first plan's (room only),
        // where a night dates the room's plans; then its card books.
        waitFor { tagged("roomDetailPlanCardCheckVacancyCalendarIsNotDated") }
        tap { it.config.getOrNull(SemanticsProperties.TestTag) == "roomDetailPlanCardCheckVacancyCalendarIsNotDated" }
        val night = java.time.LocalDate.now().plusDays(10)
        listOf(night, night.plusDays(1)).forEach { day ->
            val label = day.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + "DateLabel"
            waitFor { tagged(label) }
            tap { it.config.getOrNull(SemanticsProperties.TestTag) == label }
        }
        tap { "Search" in it.texts() }
        waitFor { tagged("roomDetailPlanCardToBooking") && visits.any { "Product:HtlDom:Room_Detail_Dated" in it } }
        assertEquals(listOf("Room_Detail_Undated", "Room_Detail_Dated"), visits.mapNotNull { Regex("pgn=Product:HtlDom:(Room_Detail_(Dated|Undated))\\b").find(it)?.groupValues?.get(1) })
        tap { it.config.getOrNull(SemanticsProperties.TestTag) == "roomDetailPlanCardToBooking" }
        // Step one signs the guest in and moves on: step two shows the stay's rooms and guests.
        signIn { "部屋数・人数" in texts() }
        val user = (component.authSessionManagerProvider.get() as AuthSessionManager).getStateFlow().replayCache.first()!!
        assertEquals("guest-user", IdentityRoutes.userOf(user.accessToken!!.accessToken))
    }
}
