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
import app.navigation.NavArgParsers
import app.reservation.ui.AccommodationDetailScreen
import app.rpc.args.SearchNavigation
import app.search.nav.NavArgDispatcher
import app.text.UriEncoder
import app.util.HashUtils

/**
 * Navigation destination for the accommodation detail screen. Its one argument is a hotel, carried
 * in the route as an encoded byte array.
 */
object AccommodationDetailScreenDestination : BaseRoute(),
    ComposeDestinationMarker {
    /**
     * The placeholder name must match the "accommodationDetail" key that both argsFrom overloads
     * read and that arguments lists.
     */
    val routePattern: String =
        HashUtils.concat("reservation/accommodation_detail_screen", "/{accommodationDetail}")

    override val route: String
        get() = routePattern

    /**
     * The stored bytes are decoded only when present. Missing bytes throw, so the screen never
     * gets a null hotel.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Any = run {
        val accommodationDetail =
            savedStateHandle.get<ByteArray>("accommodationDetail")?.let { encoded ->
                NavArgParsers.hotel.serializer.decode(encoded)
            }
        AccommodationDetailScreenDestinationNavArgs(
            accommodationDetail = accommodationDetail
                ?: throw RuntimeException("'accommodationDetail' argument is mandatory, but was not present!")
        )
    }

    /**
     * A null bundle and a missing value are handled alike: both throw.
     */
    override fun argsFrom(bundle: Bundle?): Any = AccommodationDetailScreenDestinationNavArgs(
        accommodationDetail = NavArgParsers.hotel.getFromBundle(bundle, "accommodationDetail")
            ?: throw RuntimeException("'accommodationDetail' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val impl = this
        val deps = impl.buildDependencies()
        // The cast throws ClassCastException if the entry holds another destination's args.
        val args = impl.navBackStackEntry.value as AccommodationDetailScreenDestinationNavArgs
        AccommodationDetailScreen(entry = impl.buildEntry(), accommodationDetail = args.accommodationDetail, searchNavigation = deps.get(SearchNavigation::class),)
    }

    override val style: DestinationStyle = DestinationStyle.Default

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("accommodationDetail", NavArgDispatcher(17))
        )
    override val baseRoute: String
        get() = "reservation/accommodation_detail_screen"

    override val deepLinks: List<NavDeepLink>?
        get() = emptyList()

    /**
     * Encodes with the same serializer argsFrom decodes with, then URI-encodes the result so it
     * fits in one path segment.
     */
    override fun invoke(navArgs: Any): Direction {
        navArgs as AccommodationDetailScreenDestinationNavArgs
        return Direction("reservation/accommodation_detail_screen/" + UriEncoder.encode(NavArgParsers.hotel.serializer.encode(navArgs.accommodationDetail))
        )
    }

    override fun toString(): String = "AccommodationDetailScreenDestination"
}
