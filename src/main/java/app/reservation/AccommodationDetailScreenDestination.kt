/*
 * Declares the navigation destination that opens the accommodation detail screen for one Hotel.
 * invoke serializes the hotel with hotelNavType into a single route segment. The argsFrom
 * overloads read that segment back through the same nav type, from either a SavedStateHandle or a
 * Bundle. Content then passes the decoded hotel to the screen, together with a SearchNavigation
 * taken from the scope's dependencies.
 */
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
import app.reservation.ui.AccommodationDetailScreen
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import jp.co.valvilio.travel.andro.reservation.data.Hotel
import navtype.KtxSerializableNavType

/** The hotel travels as JSON bytes (Base64 in the route). */
private val hotelNavType = KtxSerializableNavType(Hotel.serializer())

object AccommodationDetailScreenDestination : BaseRoute(),
    TypedDestinationSpec<AccommodationDetailScreenDestinationNavArgs> {
    // The placeholder name must match the navArgument name and the keys read in argsFrom, so
    // renaming any one of them alone breaks argument lookup.
    val routePattern: String =
        "reservation/accommodation_detail_screen" + "/{accommodationDetail}"

    override val route: String
        get() = routePattern

    // A missing or null hotel under the key throws instead of producing args, because the args
    // class holds a non-null Hotel.
    override fun argsFrom(savedStateHandle: SavedStateHandle): AccommodationDetailScreenDestinationNavArgs = run {
        val accommodationDetail =
            hotelNavType.get(savedStateHandle, "accommodationDetail")
        AccommodationDetailScreenDestinationNavArgs(
            accommodationDetail = accommodationDetail
                ?: throw RuntimeException("'accommodationDetail' argument is mandatory, but was not present!")
        )
    }

    // A null bundle is treated the same as a missing argument and throws.
    override fun argsFrom(bundle: Bundle?): AccommodationDetailScreenDestinationNavArgs = AccommodationDetailScreenDestinationNavArgs(
        accommodationDetail = bundle?.let { hotelNavType.get(it, "accommodationDetail") }
            ?: throw RuntimeException("'accommodationDetail' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<AccommodationDetailScreenDestinationNavArgs>.Content() {
        val impl = this
        // Content expects the built dependencies to contain a SearchNavigation, which require
        // resolves for the screen.
        val deps = impl.buildDependencies()
        val args = impl.navArgs
        AccommodationDetailScreen(navigator = impl.destinationsNavigator, accommodationDetail = args.accommodationDetail, externalNavigator = deps.require<SearchNavigation>(),)
    }

    override val style: DestinationStyle = DestinationStyle.Default

    // A new list is built on every access, and its single argument uses the same nav type that
    // invoke encodes with.
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("accommodationDetail") { type = hotelNavType }
        )
    // invoke hardcodes this same prefix followed by a slash, so the two strings must change
    // together.
    override val baseRoute: String
        get() = "reservation/accommodation_detail_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    // The encoded hotel fills the {accommodationDetail} segment of routePattern.
    override fun invoke(navArgs: AccommodationDetailScreenDestinationNavArgs): Direction {
        return Direction("reservation/accommodation_detail_screen/" + hotelNavType.serializeValue(navArgs.accommodationDetail)
        )
    }

    override fun toString(): String = "AccommodationDetailScreenDestination"
}
