package app.reservation

import testsupport.stub
import android.net.Uri
import testsupport.root
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.reservation.ui.AccommodationDetailScreen
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.reservation.data.Hotel
import jp.co.valvilio.travel.andro.reservation.data.RoomDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hotel detail of a package tour travels through its route and shows the hotel's stay. */
@RunWith(RobolectricTestRunner::class)
class AccommodationDetailScreenTest {
    private val hotel = Hotel("1-2-3 Example, Tokyo", 2, 1, LocalDateTime.of(2027, 1, 10, 0, 0), "09:00",
        LocalDateTime.of(2027, 1, 11, 0, 0), "11:00", 1, 1, "Harbour Hotel", 42L, "03-0000-0000", 0, 0, null,
        7L, "Breakfast plan", "Buffet", 1, listOf(RoomDetails(1, 2, "Alice", 3)), "Twin", "Twin room, 30 m2")

    @Test
    fun theHotelSurvivesTheRouteAndItsStayIsShown() {
        // The route carries the hotel in one path segment; the nav type reads it back from the bundle.
        val route = AccommodationDetailScreenDestination(AccommodationDetailScreenDestinationNavArgs(hotel)).route
        // Navigation decodes the segment before the nav type parses it.
        val segment = Uri.decode(route.removePrefix("reservation/accommodation_detail_screen/"))
        val type = AccommodationDetailScreenDestination.arguments.single().argument.type
        val bundle = Bundle().also { type.parseAndPut(it, "accommodationDetail", segment) }
        assertEquals(hotel, AccommodationDetailScreenDestination.argsFrom(bundle).accommodationDetail)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TravelTheme { AccommodationDetailScreen(stub<DestinationsNavigator>(), hotel, stub<SearchNavigation>()) } }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), "Harbour Hotel" in texts)
        // A leading zero of a time is dropped: 09:00 shows as 9:00.
        assertTrue(texts.toString(), "9:00" in texts)
    }
}
