/*
 * Defines the navigation destination for the provider re-search screen, which takes a mandatory
 * isDated path segment and three query arguments. invoke writes the values into a route string,
 * argsFrom reads them back from a Bundle or SavedStateHandle, and Content passes them to
 * ProviderReSearchScreen together with injected navigation and result channels. The screen returns
 * a ProviderReSearchResultArgs through resultBackNavigator, and the list/map destination receives
 * it through its matching resultRecipient. With no deep links declared, this screen opens only
 * through a Direction built by invoke.
 */
package app.provider.destinations

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.ProviderReSearchResultArgs
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.resultBackNavigator
import app.provider.ProviderReSearchScreen
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.GuestSelectionScreenDestination

/**
 * No field is nullable and none has a default, so a caller must supply all four.
 */
data class ProviderReSearchScreenDestinationNavArgs(
    val isDated: Boolean,
    val isFromMapView: Boolean,
    val deeplinkPathId: String,
    val areaName: String,
)

object ProviderReSearchScreenDestination : BaseRoute(),
    TypedDestinationSpec<ProviderReSearchScreenDestinationNavArgs> {

    /**
     * isDated is a path segment, so it is present in any route that matches; the other three are
     * query parameters that have no default, which is why argsFrom also treats them as required.
     */
    override val route =
        "provider/provider_re_search_screen/{isDated}?isFromMapView={isFromMapView}&deeplinkPathId={deeplinkPathId}&areaName={areaName}"

    /**
     * Default presentation rather than a dialog or bottom sheet style.
     */
    override val style: DestinationStyle = DestinationStyle.Default

    override val baseRoute = "provider/provider_re_search_screen"

    /**
     * Declared without defaults or nullability, so the navigation library has no fallback value
     * for any of the four.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isDated") {
                type = NavType.BoolType
            },
            navArgument("isFromMapView") {
                type = NavType.BoolType
            },
            navArgument("deeplinkPathId") {
                type = DestinationsStringNavType
            },
            navArgument("areaName") {
                type = DestinationsStringNavType
            },
        )

    /**
     * Empty list: no external URI can open this screen.
     */
    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * A null bundle fails at the isDated check first; the booleans are safe-cast, so a value of
     * the wrong type throws like a missing one, and bundle?.let keeps a null bundle from ever
     * reaching stringType.get.
     */
    override fun argsFrom(bundle: Bundle?): ProviderReSearchScreenDestinationNavArgs {
        val stringType = DestinationsStringNavType
        return ProviderReSearchScreenDestinationNavArgs(
            isDated = bundle?.get("isDated") as? Boolean
                ?: throw RuntimeException("'isDated' argument is mandatory, but was not present!"),
            isFromMapView = bundle?.get("isFromMapView") as? Boolean
                ?: throw RuntimeException("'isFromMapView' argument is not mandatory and not nullable but was not present!"),
            deeplinkPathId = bundle?.let {
                stringType.get(it, "deeplinkPathId")
            }
                ?: throw RuntimeException("'deeplinkPathId' argument is not mandatory and not nullable but was not present!"),
            areaName = bundle?.let {
                stringType.get(it, "areaName")
            }
                ?: throw RuntimeException("'areaName' argument is not mandatory and not nullable but was not present!")
        )
    }

    /**
     * Same rules as the Bundle version, reading from a ViewModel's SavedStateHandle through the
     * same string nav type.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ProviderReSearchScreenDestinationNavArgs {
        return ProviderReSearchScreenDestinationNavArgs(
            isDated = savedStateHandle.get<Any>("isDated") as? Boolean
                ?: throw RuntimeException("'isDated' argument is mandatory, but was not present!"),
            isFromMapView = savedStateHandle.get<Any>("isFromMapView") as? Boolean
                ?: throw RuntimeException("'isFromMapView' argument is not mandatory and not nullable but was not present!"),
            deeplinkPathId = DestinationsStringNavType.get(savedStateHandle, "deeplinkPathId")
                ?: throw RuntimeException("'deeplinkPathId' argument is not mandatory and not nullable but was not present!"),
            areaName = DestinationsStringNavType.get(savedStateHandle, "areaName")
                ?: throw RuntimeException("'areaName' argument is not mandatory and not nullable but was not present!")
        )
    }

    /**
     * Example: invoke(true, false, id, name) gives
     * "provider/provider_re_search_screen/true?isFromMapView=false&deeplinkPathId=…&areaName=…",
     * where the two strings are whatever serializeValue produces.
     */
    operator fun invoke(
        isDated: Boolean,
        isFromMapView: Boolean,
        deeplinkPathId: String,
        areaName: String,
    ): Direction {
        val isDatedArg = isDated.toString()
        val isFromMapViewArg = isFromMapView.toString()
        // Each string is serialized under its argument name so that the text matches what
        // DestinationsStringNavType reads back in argsFrom.
        val deeplinkPathIdArg = DestinationsStringNavType.serializeValue("deeplinkPathId", deeplinkPathId)
        val areaNameArg = DestinationsStringNavType.serializeValue("areaName", areaName)
        return Direction(
            "provider/provider_re_search_screen/$isDatedArg?isFromMapView=$isFromMapViewArg" +
                "&deeplinkPathId=$deeplinkPathIdArg" +
                "&areaName=$areaNameArg"
        )
    }

    /**
     * Delegates to the typed invoke, so both entry points produce the same route text.
     */
    override fun invoke(navArgs: ProviderReSearchScreenDestinationNavArgs): Direction {
        return invoke(
            navArgs.isDated,
            navArgs.isFromMapView,
            navArgs.deeplinkPathId,
            navArgs.areaName,
        )
    }

    @Composable
    override fun DestinationScope<ProviderReSearchScreenDestinationNavArgs>.Content() {
        val dependencies = buildDependencies()
        val args = navArgs
        // resultNavigator carries the chosen search back to the screen that opened this one, and
        // the date and guest recipients take results from those two destinations.
        ProviderReSearchScreen(
            navigator = destinationsNavigator,
            isDated = args.isDated,
            resultNavigator = resultBackNavigator<ProviderReSearchResultArgs>(),
            dateResultArgs = resultRecipient<DateSelectionScreenDestination, DateSelectionResultArgs>(),
            guestResultArgs = resultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>(),
            externalNavigator = dependencies.require<SearchNavigation>(),
            isFromMapView = args.isFromMapView,
            deeplinkPathId = args.deeplinkPathId,
            areaName = args.areaName,
        )
    }

    /**
     * Fixed readable name in place of the default object string with a hash.
     */
    override fun toString(): String {
        return "ProviderReSearchScreenDestination"
    }
}
