/*
 * Defines the navigation destination for the provider list/map screen: an argument holder, a route
 * pattern with six query arguments, and the conversions between those arguments and route text. A
 * caller builds a Direction through invoke, and the navigation library resolves it against route.
 * argsFrom then rebuilds the argument object from a Bundle or a SavedStateHandle. Content gathers
 * injected navigators and result recipients and hands them, with the arguments, to
 * ProviderListMapScreen. The keys written by invoke, the placeholders in route and the navArgument
 * names must all stay the same, or values are silently dropped or rejected.
 */
package app.provider.destinations

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navDeepLink
import jp.co.valvilio.travel.andro.search.data.SearchType
import androidx.navigation.NavType
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import provider.data.MapListState
import providertypes.mapListStateNavType
import app.rpc.args.ProviderReSearchResultArgs
import providertypes.searchTypeNavType
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.navigation.require
import app.provider.ProviderListMapScreen
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.FilterListScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import app.rpc.args.FiltersListResultArgs

/**
 * Values the screen opens with; only initialSearchType may be null, and each of the other five has
 * a default declared in arguments.
 */
data class ProviderListMapScreenDestinationNavArgs(
    val initialSearchType: SearchType?,
    val initialScreenState: MapListState,
    val providerIdsCount: Int,
    val areaChu: String,
    val subArea: String,
    val order: String,
)

/**
 * Ties the route pattern, argument types and deep links to the composable drawn in Content.
 */
object ProviderListMapScreenDestination : BaseRoute(),
    TypedDestinationSpec<ProviderListMapScreenDestinationNavArgs> {

    /**
     * Path without its query part; both deep link patterns reuse it, so changing it also changes
     * which link URIs are accepted.
     */
    override val baseRoute = "provider/provider_list_map_screen"

    /**
     * All six arguments are query parameters, and each placeholder name must match a navArgument
     * key below and the key invoke writes.
     */
    override val route =
        "provider/provider_list_map_screen?initialSearchType={initialSearchType}&initialScreenState={initialScreenState}&providerIdsCount={providerIdsCount}&areaChu={areaChu}&subArea={subArea}&order={order}"

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override val arguments
        get() = listOf(
            navArgument("initialSearchType") {
                // Nullable with no default, so a route or link that lacks this parameter yields a
                // null search type.
                type = searchTypeNavType
                nullable = true
            },
            navArgument("initialScreenState") {
                type = mapListStateNavType
                // Defaults fill in absent parameters; for example, a link carrying only the base
                // path opens in the LIST state with a count of 0 and three empty strings.
                defaultValue = MapListState.LIST
            },
            navArgument("providerIdsCount") {
                type = NavType.IntType
                defaultValue = 0
            },
            navArgument("areaChu") {
                type = DestinationsStringNavType
                defaultValue = ""
            },
            navArgument("subArea") {
                type = DestinationsStringNavType
                defaultValue = ""
            },
            navArgument("order") {
                type = DestinationsStringNavType
                defaultValue = ""
            },
        )

    /**
     * Web and custom-scheme forms of the same base path, both without a query, so arguments opened
     * this way come from the defaults above.
     */
    override val deepLinks
        get() = listOf(
            navDeepLink {
                uriPattern = "https://app.example/$baseRoute"
            },
            navDeepLink {
                uriPattern = "appexample://$baseRoute"
            },
        )

    /**
     * Reads each key with its own nav type and throws a RuntimeException for any missing non-null
     * value instead of applying the declared default, so it relies on the bundle already holding
     * the defaults. A null bundle becomes an empty Bundle for the two custom types, but it still
     * fails at providerIdsCount.
     */
    override fun argsFrom(bundle: Bundle?): ProviderListMapScreenDestinationNavArgs {
        return ProviderListMapScreenDestinationNavArgs(
            initialSearchType = searchTypeNavType.get(
                bundle ?: Bundle(), "initialSearchType"
            ),
            initialScreenState = mapListStateNavType.get(
                bundle ?: Bundle(), "initialScreenState"
            )
                ?: throw RuntimeException("'initialScreenState' argument is not mandatory and not nullable but was not present!"),
            providerIdsCount = bundle?.get("providerIdsCount") as? Int
                ?: throw RuntimeException("'providerIdsCount' argument is not mandatory and not nullable but was not present!"),
            areaChu = DestinationsStringNavType.get(
                bundle, "areaChu"
            )
                ?: throw RuntimeException("'areaChu' argument is not mandatory and not nullable but was not present!"),
            subArea = DestinationsStringNavType.get(
                bundle, "subArea"
            )
                ?: throw RuntimeException("'subArea' argument is not mandatory and not nullable but was not present!"),
            order = DestinationsStringNavType.get(
                bundle, "order"
            )
                ?: throw RuntimeException("'order' argument is not mandatory and not nullable but was not present!")
        )
    }

    /**
     * Same mapping for a SavedStateHandle; the three strings are read directly as String, while
     * the count is read as Any and safe-cast, so a stored value of another type throws just like a
     * missing one.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ProviderListMapScreenDestinationNavArgs {
        return ProviderListMapScreenDestinationNavArgs(
            initialSearchType = searchTypeNavType.get(savedStateHandle, "initialSearchType"),
            initialScreenState = mapListStateNavType.get(
                savedStateHandle, "initialScreenState"
            )
                ?: throw RuntimeException("'initialScreenState' argument is not mandatory and not nullable but was not present!"),
            providerIdsCount = savedStateHandle.get<Any>("providerIdsCount") as? Int
                ?: throw RuntimeException("'providerIdsCount' argument is not mandatory and not nullable but was not present!"),
            areaChu = savedStateHandle.get<String>("areaChu")
                ?: throw RuntimeException("'areaChu' argument is not mandatory and not nullable but was not present!"),
            subArea = savedStateHandle.get<String>("subArea")
                ?: throw RuntimeException("'subArea' argument is not mandatory and not nullable but was not present!"),
            order = savedStateHandle.get<String>("order")
                ?: throw RuntimeException("'order' argument is not mandatory and not nullable but was not present!")
        )
    }

    /**
     * Builds the concrete route from typed values; the two custom types and the strings go through
     * serializeValue so that the text matches what the same nav types parse back in argsFrom.
     */
    operator fun invoke(
        initialSearchType: SearchType?,
        initialScreenState: MapListState,
        providerIdsCount: Int,
        areaChu: String,
        subArea: String,
        order: String,
    ): Direction {
        // "%02null%03" stands for a null argument in the route
        val initialSearchTypeArg = if (initialSearchType == null) {
            "%02null%03"
        } else {
            searchTypeNavType.serializeValue(initialSearchType)
        }
        val initialScreenStateArg = mapListStateNavType.serializeValue(initialScreenState)
        // Plain decimal text that NavType.IntType parses back, e.g. 3 is written as
        // "&providerIdsCount=3".
        val providerIdsCountArg = providerIdsCount.toString()
        val areaChuArg = DestinationsStringNavType.serializeValue("areaChu", areaChu)
        val subAreaArg = DestinationsStringNavType.serializeValue("subArea", subArea)
        val orderArg = DestinationsStringNavType.serializeValue("order", order)
        // The literal path here must stay equal to baseRoute and use the same keys as route.
        return Direction(
            "provider/provider_list_map_screen?initialSearchType=$initialSearchTypeArg" +
                "&initialScreenState=$initialScreenStateArg" +
                "&providerIdsCount=$providerIdsCountArg" +
                "&areaChu=$areaChuArg" +
                "&subArea=$subAreaArg" +
                "&order=$orderArg"
        )
    }

    /**
     * Lets a caller pass a whole argument object, such as one returned by argsFrom, to open the
     * screen again with the same values.
     */
    override fun invoke(navArgs: ProviderListMapScreenDestinationNavArgs): Direction {
        return invoke(
            navArgs.initialSearchType,
            navArgs.initialScreenState,
            navArgs.providerIdsCount,
            navArgs.areaChu,
            navArgs.subArea,
            navArgs.order,
        )
    }

    @Composable
    override fun DestinationScope<ProviderListMapScreenDestinationNavArgs>.Content() {
        val dependencies = buildDependencies()
        val args = navArgs
        // The four recipients receive results sent back from the re-search, filter, date and guest
        // destinations; providerIdsCount is passed on as pageIndex and areaChu as areaCode.
        ProviderListMapScreen(
            navigator = destinationsNavigator,
            externalNavigator = dependencies.require<SearchNavigation>(),
            bottomTabNavigator = dependencies.require<BottomTabNavigator>(),
            reSearchResultArgs = resultRecipient<ProviderReSearchScreenDestination, ProviderReSearchResultArgs>(),
            filterResultArgs = resultRecipient<FilterListScreenDestination, FiltersListResultArgs>(),
            type = args.initialSearchType,
            dateResultArgs = resultRecipient<DateSelectionScreenDestination, _>(),
            guestResultArgs = resultRecipient<GuestSelectionScreenDestination, _>(),
            mapListState = args.initialScreenState,
            pageIndex = args.providerIdsCount,
            areaCode = args.areaChu,
            subAreaQuery = args.subArea,
            order = args.order,
        )
    }

    /**
     * Fixed readable name in place of the default object string with a hash.
     */
    override fun toString(): String {
        return "ProviderListMapScreenDestination"
    }
}
