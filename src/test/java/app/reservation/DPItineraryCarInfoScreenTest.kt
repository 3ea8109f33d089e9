/*
 * Checks DPItineraryCarInfoScreen's destination and its rendering for one ItineraryCar. The first
 * test splits the generated route into the car's path segment and the agentType query, parses each
 * part back into a Bundle with the destination's own nav types, and compares the rebuilt nav args.
 * The rendering checks go through nodes, which builds a fresh activity on each call and returns
 * the unmerged semantics nodes after the main looper idles. showsCdwRow and the scroll test read a
 * test tag or a scroll property from that list.
 */
package app.reservation

import android.net.Uri
import testsupport.root
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.reservation.data.Carrier
import app.reservation.ui.DPItineraryCarInfoScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.reservation.data.CarOptions
import jp.co.valvilio.travel.andro.reservation.data.CarType
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The car of a package tour travels through its route; only an ANA or JAL tour shows the CDW row. */
@RunWith(RobolectricTestRunner::class)
class DPItineraryCarInfoScreenTest {
    /**
     * Both tests share this car, and the round-trip assertion compares a rebuilt copy with this
     * instance through equals.
     */
    private val car = ItineraryCar("Example Rent", "https://cars.example/", LocalDateTime.of(2027, 1, 10, 10, 0), "Airport office",
        null, null, null, null, null, null, null, null, null, CarType(null, null, null, "S", "Compact", null),
        listOf(CarOptions("Child seat", 1)), null)

    @Test
    fun theCarSurvivesTheRouteAndTheCarrierDecidesTheCdwRow() {
        val route = DPItineraryCarInfoScreenDestination(car, Carrier.ANA).route
        // Destructuring throws if the "?agentType=" marker is missing. Only the path part is
        // URI-decoded below; the query part is passed to its nav type as it stands.
        val (path, query) = route.removePrefix("reservation/d_p_itinerary_car_info_screen/").split("?agentType=")
        // Relies on arguments listing the car before the agent type, matching the keys used in
        // parseAndPut below.
        val (carType, agentType) = DPItineraryCarInfoScreenDestination.arguments.map { it.argument.type }
        val bundle = Bundle().also {
            carType.parseAndPut(it, "itineraryCar", Uri.decode(path))
            agentType.parseAndPut(it, "agentType", query)
        }
        assertEquals(DPItineraryCarInfoScreenDestinationNavArgs(car, Carrier.ANA), DPItineraryCarInfoScreenDestination.argsFrom(bundle))

        assertEquals(true, showsCdwRow(Carrier.ANA))
        // OTHER must show no row, so a screen that always showed the CDW row would fail here.
        assertEquals(false, showsCdwRow(Carrier.OTHER))
    }

    @Test
    fun theCarDetailsScrollBelowTheTopBar() {
        // The section scrolls the car's rows inside the scaffold's padding.
        assertEquals(true, nodes(Carrier.JAL).any { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null })
    }

    private fun showsCdwRow(carrier: Carrier): Boolean =
        nodes(carrier).any { it.config.getOrNull(SemanticsProperties.TestTag) == "rsvDpItineraryCarCdwRow" }

    private fun nodes(carrier: Carrier): List<SemanticsNode> {
        // Every call on this navigator throws, so the screen must not navigate while it is
        // rendered and read.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DestinationsNavigator::class.java)) { _, _, _ -> error("unused") } as DestinationsNavigator
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TravelTheme { DPItineraryCarInfoScreen(navigator, car, carrier) } }
        // Idling the main looper lets composition finish before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // With mergingEnabled false, every node is listed on its own, so a tagged row inside a
        // merged parent is still found.
        return root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }
}
