package app.reservation

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import app.cancelcharge.CancelConfirmScreen
import app.navigation.ResultKeys
import app.navigation.compose.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import app.rpc.args.SearchNavigation
import app.search.nav.NavArgDispatcher
import app.text.UriEncoder
import app.ui.BaseStore
import app.util.HashUtils
import com.google.android.gms.internal.measurement.D2_2

/**
 * Destination for cancel confirmation. It takes a reservation id and a single-room flag, both
 * mandatory, and exchanges a result under ResultKeys.cancelConfirm.
 */
object CancelConfirmScreenDestination : BaseRoute(),
    ComposeDestinationMarker {
    /**
     * The placeholders run reservationId, then isCancelSingleRoom, and invoke appends the segments
     * in that same order.
     */
    val routePattern: String =
        HashUtils.concat("reservation/cancel_confirm_screen", "/{reservationId}/{isCancelSingleRoom}")

    override val route: String
        get() = routePattern

    /**
     * Either value missing throws. Because of the as? cast, a flag stored as anything but a
     * Boolean counts as missing.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Any =
        CancelConfirmScreenDestinationNavArgs(
            reservationId = savedStateHandle.get<String>("reservationId")
                ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!"),
            isCancelSingleRoom = D2_2.m(
                savedStateHandle,
                "savedStateHandle",
                "isCancelSingleRoom",
                "key",
                "isCancelSingleRoom"
            ) as? Boolean
                ?: throw RuntimeException("'isCancelSingleRoom' argument is mandatory, but was not present!")
        )

    /**
     * A null bundle leaves both values missing, and the reservationId check throws first.
     */
    override fun argsFrom(bundle: Bundle?): Any = CancelConfirmScreenDestinationNavArgs(
        reservationId = bundle?.let {
            BaseStore.stringDecoder.decode(
                it,
                "reservationId"
            )
        } ?: throw RuntimeException(
            "'reservationId' argument is mandatory, but was not present!"
        ),
        isCancelSingleRoom = bundle?.let {
            HashUtils.getFlagFromBundle(it, "bundle", "isCancelSingleRoom", "key", "isCancelSingleRoom")
        } as? Boolean
            ?: throw RuntimeException("'isCancelSingleRoom' argument is mandatory, but was not present!")
    )

    /**
     * For example, ("42", true) gives the path "reservation/cancel_confirm_screen/42/true".
     */
    fun invoke(reservationId: String, isCancelSingleRoom: Boolean): Direction {
        // Placeholder, null and empty values are wrapped in marker sequences
        val encodedReservationId = when {
            "{reservationId}" == reservationId -> "%02def%03" + UriEncoder.encode(reservationId)
            reservationId == null -> "%02null%03"
            reservationId.isEmpty() -> "%02%03"
            else -> UriEncoder.encode(reservationId)
        }
        // The second segment is always "true" or "false".
        val encodedFlag = isCancelSingleRoom.toString()
        return Direction(
            "reservation/cancel_confirm_screen/" + encodedReservationId + "/" + (encodedFlag ?: "%02null%03")
        )
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val impl = this
        val deps = impl.buildDependencies()
        val args = impl.navBackStackEntry.value as CancelConfirmScreenDestinationNavArgs
        // The back navigator and the recipient share ResultKeys.cancelConfirm. The recipient is
        // also keyed on this destination's class, so changing one key alone breaks the result
        // exchange.
        CancelConfirmScreen(
            entry = impl.buildEntry(),
            reservationId = args.reservationId,
            isCancelSingleRoom = args.isCancelSingleRoom,
            searchNavigation = deps.get(SearchNavigation::class),
            resultBackNavigator = impl.resultBackNavigator(),
            resultRecipient = resultRecipient(
                impl.backStackEntry(),
                CancelConfirmScreenDestination::class,
                ResultKeys.cancelConfirm
            ),
        )
    }

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * These names and their order must match the route placeholders.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("reservationId", NavArgDispatcher(18)),
            navArgument("isCancelSingleRoom", NavArgDispatcher(19))
        )
    override val baseRoute: String
        get() = "reservation/cancel_confirm_screen"

    override val deepLinks: List<NavDeepLink>?
        get() = emptyList()

    /**
     * Delegates to the typed invoke so both entry points build identical routes.
     */
    override fun invoke(navArgs: Any): Direction {
        navArgs as CancelConfirmScreenDestinationNavArgs
        return invoke(navArgs.reservationId, navArgs.isCancelSingleRoom)
    }

    override fun toString(): String = "CancelConfirmScreenDestination"
}
