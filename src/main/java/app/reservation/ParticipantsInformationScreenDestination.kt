/*
 * Wires ParticipantsInformationScreen into navigation with one DpBooking carried in the path and
 * encoded by DpBookingCodec. invoke serializes the booking into the route, and the argsFrom
 * overloads rebuild it from a SavedStateHandle or a Bundle, throwing when it is absent. Content
 * passes the booking and the navigator to the screen.
 */
package app.reservation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.navtype.DpBookingCodec
import app.reservation.data.DpBooking
import app.reservation.ui.ParticipantsInformationScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

data object ParticipantsInformationScreenDestination : TypedDestinationSpec<ParticipantsInformationScreenDestinationNavArgs> {

    override val baseRoute: String = "reservation/participants_information_screen"

    /**
     * The placeholder name is the key that both argsFrom overloads read.
     */
    override val route: String = "$baseRoute/{dpBookingInfo}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
                    navArgument("dpBookingInfo") { type = DpBookingCodec },
                    )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override fun invoke(navArgs: ParticipantsInformationScreenDestinationNavArgs): Direction {
        // Delegates to the operator overload so both entry points share one encoding.
        return invoke(navArgs.dpBookingInfo)
    }

    /**
     * The whole booking goes through DpBookingCodec.serializeValue, so the route carries the
     * encoded value rather than an id.
     */
    operator fun invoke(dpBookingInfo: DpBooking): Direction {
        return Direction(
            route = "reservation/participants_information_screen/" + DpBookingCodec.serializeValue(dpBookingInfo)
        )
    }

    /**
     * Here the handle is expected to hold raw bytes, which are decoded with the codec's
     * serializer. A missing entry throws.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ParticipantsInformationScreenDestinationNavArgs {
        val ParticipantsInformationScreenDestinationArgs = savedStateHandle.run {
                    ParticipantsInformationScreenDestinationNavArgs(
                        dpBookingInfo = (get<ByteArray?>("dpBookingInfo"))?.let { bytes -> DpBookingCodec.serializer.fromByteArray(bytes) } ?: throw RuntimeException("'dpBookingInfo' argument is mandatory, but was not present!"),
                        )
                }
        return ParticipantsInformationScreenDestinationArgs
    }

    @Composable
    override fun DestinationScope<ParticipantsInformationScreenDestinationNavArgs>.Content() {
        val data = navArgs
        ParticipantsInformationScreen(
                    destinationsNavigator,
                    data.dpBookingInfo,
                                )
    }

    /**
     * This path has DpBookingCodec.get do the decoding instead of handling bytes itself. A null
     * bundle throws.
     */
    override fun argsFrom(bundle: Bundle?): ParticipantsInformationScreenDestinationNavArgs {
        return ParticipantsInformationScreenDestinationNavArgs(
            dpBookingInfo = bundle?.let { DpBookingCodec.get(it, "dpBookingInfo") } ?: throw RuntimeException("'dpBookingInfo' argument is mandatory, but was not present!"),
        )
    }
}
