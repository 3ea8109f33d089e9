/*
 * Wires DPItineraryCarInfoScreen into navigation with a required ItineraryCar in the path and an
 * optional Carrier in the agentType query parameter. invoke encodes both values through the file's
 * two codecs, and the argsFrom overloads decode them with the same codecs from a SavedStateHandle
 * or a Bundle. A missing car throws, while a missing carrier yields null.
 */
package app.reservation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import navtype.KtxSerializableNavType
import app.reservation.data.Carrier
import app.reservation.ui.DPItineraryCarInfoScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar

/** The car travels as JSON bytes (Base64 in the route), the carrier by its enum name. */
private val ItineraryCarCodec = KtxSerializableNavType(ItineraryCar.serializer())
/**
 * Shared by invoke and both argsFrom overloads, so a carrier is written and read the same way.
 */
private val AgentTypeCodec = DestinationsEnumNavType(Carrier::class.java)

data object DPItineraryCarInfoScreenDestination : TypedDestinationSpec<DPItineraryCarInfoScreenDestinationNavArgs> {

    override val baseRoute: String = "reservation/d_p_itinerary_car_info_screen"

    // The car fills a path segment and the carrier a query parameter, matching the nullable flag
    // set on agentType below.
    override val route: String = "$baseRoute/{itineraryCar}?agentType={agentType}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
                    navArgument("itineraryCar") { type = ItineraryCarCodec },
                    navArgument("agentType") { type = AgentTypeCodec; nullable = true },
                    )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    // Delegates to the operator overload so both ways of navigating build identical routes.
    override fun invoke(navArgs: DPItineraryCarInfoScreenDestinationNavArgs): Direction {
        return invoke(navArgs.itineraryCar, navArgs.agentType)
    }

    // A null agentType is written as the null marker, giving a route ending in
    // "?agentType=%02null%03" rather than dropping the parameter.
    operator fun invoke(itineraryCar: ItineraryCar, agentType: Carrier?): Direction {
        val encodedCar = ItineraryCarCodec.serializeValue(itineraryCar)
        return Direction(
            route = "reservation/d_p_itinerary_car_info_screen/" + encodedCar + "?agentType=" + (agentType?.let(AgentTypeCodec::serializeValue) ?: "%02null%03")
        )
    }

    // Both values are decoded through the codecs. Only the car is required, so a missing agentType
    // becomes null instead of throwing.
    override fun argsFrom(savedStateHandle: SavedStateHandle): DPItineraryCarInfoScreenDestinationNavArgs {
        val DPItineraryCarInfoScreenDestinationArgs = savedStateHandle.run {
                    DPItineraryCarInfoScreenDestinationNavArgs(
                        itineraryCar = ItineraryCarCodec.get(this, "itineraryCar") ?: throw RuntimeException("'itineraryCar' argument is mandatory, but was not present!"),
                        agentType = AgentTypeCodec.get(this, "agentType"),
                        )
                }
        return DPItineraryCarInfoScreenDestinationArgs
    }

    @Composable
    override fun DestinationScope<DPItineraryCarInfoScreenDestinationNavArgs>.Content() {
        val data = navArgs
        DPItineraryCarInfoScreen(
                    destinationsNavigator,
                    data.itineraryCar,
                    data.agentType,
                                )
    }

    // With a null bundle the car check throws first, so the agentType branch returning null never
    // changes the outcome.
    override fun argsFrom(bundle: Bundle?): DPItineraryCarInfoScreenDestinationNavArgs {
        return DPItineraryCarInfoScreenDestinationNavArgs(
            itineraryCar = bundle?.let { ItineraryCarCodec.get(it, "itineraryCar") } ?: throw RuntimeException("'itineraryCar' argument is mandatory, but was not present!"),
            agentType = bundle?.let { AgentTypeCodec.get(it, "agentType") },
        )
    }
}
