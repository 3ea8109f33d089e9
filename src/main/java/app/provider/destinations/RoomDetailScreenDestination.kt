/*
 * Describes the room detail screen as a navigation destination. It writes four values into a
 * route, tells the navigation graph how to parse them, and reads them back into a
 * RoomDetailScreenDestinationNavArgs. It then renders RoomDetailScreen with those values, with
 * navigators taken from injected dependencies, and with result recipients for the date, guest and
 * vacancy calendar screens. The placeholders in route, the entries in arguments and the segments
 * written by createRoute must stay in the same order and use the same names, or parsing will put
 * values in the wrong arguments.
 */
package app.provider.destinations

import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.resultRecipient
import app.provider.RoomDetailScreen
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.VacancyCalendarResultArgs
import app.search.navigation.VacancyCalendarScreenDestination
import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * Being an object, a single instance serves every navigation to this screen, so it holds no
 * per-visit state; all per-visit data travels in the route.
 */
object RoomDetailScreenDestination :
    BaseRoute(), TypedDestinationSpec<RoomDetailScreenDestinationNavArgs> {

    /**
     * The base route from which [route] is derived.
     */
    override val baseRoute: String
        get() = "provider/room_detail_screen"

    /**
     * The route pattern, with an escaped placeholder for each argument.
     */
    override val route: String = "$baseRoute/{providerId}/{providerName}/{roomCode}/{roomName}"

    /**
     * Each value is looked up by the same name used in route and arguments. Any absent value makes
     * this throw a RuntimeException naming that argument. providerId is read as Any? and safe-cast
     * to Long, so a value stored under any other type also counts as absent.
     */
    override fun argsFrom(
        savedStateHandle: SavedStateHandle,
    ): RoomDetailScreenDestinationNavArgs {
        val providerId: Long = savedStateHandle.get<Any?>("providerId") as? Long
            ?: throw RuntimeException("'providerId' argument is mandatory, but was not present!")
        val providerName: String = DestinationsStringNavType.get(savedStateHandle, "providerName")
            ?: throw RuntimeException("'providerName' argument is mandatory, but was not present!")
        val roomCode: String = DestinationsStringNavType.get(savedStateHandle, "roomCode")
            ?: throw RuntimeException("'roomCode' argument is mandatory, but was not present!")
        val roomName: String = DestinationsStringNavType.get(savedStateHandle, "roomName")
            ?: throw RuntimeException("'roomName' argument is mandatory, but was not present!")
        return RoomDetailScreenDestinationNavArgs(
            providerId = providerId,
            providerName = providerName,
            roomCode = roomCode,
            roomName = roomName,
        )
    }

    /**
     * Follows the same names and checks as the SavedStateHandle overload. With a null bundle,
     * bundle?.get yields null, so the providerId check throws before any string is read.
     */
    override fun argsFrom(
        bundle: Bundle?,
    ): RoomDetailScreenDestinationNavArgs {
        val providerId: Long = bundle?.get("providerId") as? Long
            ?: throw RuntimeException("'providerId' argument is mandatory, but was not present!")
        val providerName: String = DestinationsStringNavType.get(bundle, "providerName")
            ?: throw RuntimeException("'providerName' argument is mandatory, but was not present!")
        val roomCode: String = DestinationsStringNavType.get(bundle, "roomCode")
            ?: throw RuntimeException("'roomCode' argument is mandatory, but was not present!")
        val roomName: String = DestinationsStringNavType.get(bundle, "roomName")
            ?: throw RuntimeException("'roomName' argument is mandatory, but was not present!")
        return RoomDetailScreenDestinationNavArgs(
            providerId = providerId,
            providerName = providerName,
            roomCode = roomCode,
            roomName = roomName,
        )
    }

    /**
     * The argument navigation spec for this destination.
     */
    override val arguments
        get() = listOf(
            navArgument("providerId") { type = NavType.LongType; nullable = false },
            navArgument("providerName") { nullable = false },
            navArgument("roomCode") { nullable = false },
            navArgument("roomName") { nullable = false },
        )

    /**
     * The deep link specs for this destination.
     */
    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * The transition style specification for this destination.
     */
    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * Creates a navigation route to this destination using the given
     * destination-specific parameters.
     */
    override fun invoke(navArgs: RoomDetailScreenDestinationNavArgs): Direction {
        // Delegates to createRoute, so navigating with an args object or with the four separate
        // values builds the same Direction.
        return createRoute(
            navArgs.providerId,
            navArgs.providerName,
            navArgs.roomCode,
            navArgs.roomName,
        )
    }

    /**
     * Creates a navigation route to this destination using the given
     * destination-specific parameters.
     */
    fun createRoute(
        providerId: Long,
        providerName: String,
        roomCode: String,
        roomName: String,
    ): Direction {
        // A missing value is written into the route as an escaped null marker.
        val providerIdValue: Long? = providerId
        // providerId is written in decimal by toString, so 42 fills the first placeholder as 42.
        val providerIdArg = providerIdValue?.toString() ?: "%02null%03"
        // Strings are written with DestinationsStringNavType, the same type argsFrom uses to read
        // them back, which keeps writing and reading paired.
        val providerNameArg = DestinationsStringNavType.serializeValue("providerName", providerName)
        val roomCodeArg = DestinationsStringNavType.serializeValue("roomCode", roomCode)
        val roomNameArg = DestinationsStringNavType.serializeValue("roomName", roomName)
        // The prefix is spelled out here instead of using baseRoute, so renaming the base route
        // means changing both places. Segments follow the placeholder order of route: providerId,
        // providerName, roomCode, roomName.
        return Direction(
            "provider/room_detail_screen/$providerIdArg/$providerNameArg/$roomCodeArg/$roomNameArg",
        )
    }

    /**
     * Produces the Composable content associated with this destination.
     */
    @Composable
    override fun DestinationScope<RoomDetailScreenDestinationNavArgs>.Content() {
        val scopeImpl = this
        val dependencies = buildDependencies()
        // The scope's navArgs is cast to the concrete args type so its fields can be passed
        // individually.
        val navArgs = navArgs as RoomDetailScreenDestinationNavArgs
        // require expects SearchNavigation and BottomTabNavigator to be present in the
        // dependencies built above. Each resultRecipient is keyed by the screen that sends a
        // result and the type of that result, so RoomDetailScreen can receive picks from the date,
        // guest and vacancy calendar destinations.
        RoomDetailScreen(
            navigator = destinationsNavigator,
            roomId = navArgs.providerId,
            providerName = navArgs.providerName,
            roomCode = navArgs.roomCode,
            roomName = navArgs.roomName,
            externalNavigator = dependencies
                .require<SearchNavigation>(),
            bottomTabNavigator = dependencies
                .require<BottomTabNavigator>(),
            dateResultArgs = resultRecipient<DateSelectionScreenDestination, DateSelectionResultArgs>(),
            guestResultArgs = resultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>(),
            vacancyResultArgs = resultRecipient<VacancyCalendarScreenDestination, VacancyCalendarResultArgs>(),
        )
    }

    /**
     * Returns a fixed name, so logs and debugging show the destination name rather than the
     * default object identity string.
     */
    override fun toString(): String = "RoomDetailScreenDestination"
}
