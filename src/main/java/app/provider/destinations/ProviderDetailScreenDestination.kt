/*
 * Describes the provider detail destination for a Compose Destinations nav graph: eight named
 * arguments with nav types and defaults, a route template, three deep-link patterns, and
 * conversions between the typed ProviderDetailScreenDestinationNavArgs and that route. buildRoute,
 * also reached through invoke, writes the args into the path and query in route order. The two
 * argsFrom overloads read them back from a SavedStateHandle or a Bundle. Content reads navArgs,
 * takes SearchNavigation and BottomTabNavigator from the dependency container, creates result
 * recipients and passes everything to ProviderDetailScreen.
 */
package app.provider.destinations

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.provider.ProviderDetailScreen
import app.provider.ReviewTab
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.search.navigation.GuestSelectionScreenDestination
import app.search.navigation.VacancyCalendarScreenDestination
import app.search.navigation.DateSelectionScreenDestination
import com.ramcosta.composedestinations.result.EmptyResultRecipient
import com.ramcosta.composedestinations.spec.DestinationSpec
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import provider.data.ProviderDetailTab
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.resultBackNavigator

public object ProviderDetailScreenDestination : BaseRoute(),
    TypedDestinationSpec<ProviderDetailScreenDestinationNavArgs> {
    /**
     * Only providerId has no default, so it must come from the route path or a deep link, and tab
     * is the one nullable argument. The others take these defaults whenever a route or deep link
     * leaves them out, which is why argsFrom can treat them as present. Where buildRoute and
     * ProviderDetailScreenDestinationNavArgs also declare defaults (tab, deeplinkSecondParam,
     * themeId, fromBookmark, isInitiallyDated), the values equal these.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("providerId") { type = DestinationsLongNavType },
            navArgument("tab") { type = reviewTabNavType; nullable = true; defaultValue = null },
            navArgument("initialTab") { type = providerDetailTabNavType; defaultValue = ProviderDetailTab.OVERVIEWS },
            navArgument("roomPlanTab") { type = roomPlanTabNavType; defaultValue = RoomPlanTab.ROOM },
            navArgument("deeplinkSecondParam") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("themeId") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("fromBookmark") { type = DestinationsBooleanNavType; defaultValue = false },
            navArgument("isInitiallyDated") { type = DestinationsBooleanNavType; defaultValue = true }
        )

    /**
     * This is the same literal that buildRoute writes before the providerId segment, and route
     * begins with it too.
     */
    override val baseRoute: String
        get() = "provider/provider_detail_screen"

    /**
     * Placeholder names must equal the names in arguments. providerId sits in the path and so is
     * always required. The rest are query parameters, so they may be absent and fall back to their
     * defaults. buildRoute emits the keys in this same order.
     */
    override val route: String =
        "provider/provider_detail_screen/{providerId}?tab={tab}&initialTab={initialTab}&roomPlanTab={roomPlanTab}&deeplinkSecondParam={deeplinkSecondParam}&themeId={themeId}&fromBookmark={fromBookmark}&isInitiallyDated={isInitiallyDated}"

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * These are declared after arguments, which still works because arguments is a getter
     * evaluated on each access, after the object has finished initializing. They are shared by
     * arguments, both argsFrom overloads and buildRoute.
     */
    private val reviewTabNavType = DestinationsEnumNavType(ReviewTab::class.java)
    private val providerDetailTabNavType = DestinationsEnumNavType(ProviderDetailTab::class.java)
    private val roomPlanTabNavType = DestinationsEnumNavType(RoomPlanTab::class.java)

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink { uriPattern = "hotelapp://hotel/detail/{providerId}?tab={tab}" },
            navDeepLink { uriPattern = "https://hotels.example/{deeplinkSecondParam}/{providerId}/" },
            // UriPattern.HOTEL_DETAIL_DEEPLINK_PATTERN_4 (pattern 3 with a theme), the only link that carries a themeId:
            // registered on no destination, so the route's themeId was never set.
            navDeepLink { uriPattern = "https://hotels.example/HOTEL/{providerId}/{deeplinkSecondParam}/{themeId}/" }
        )

    /**
     * A missing providerId throws. Because it goes through a safe cast, a value of another type
     * ends in the same RuntimeException, and the Boolean reads behave the same way. Every non-null
     * argument throws when absent, so this relies on the defaults from arguments having been
     * stored.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ProviderDetailScreenDestinationNavArgs {
        val __providerId__ = (savedStateHandle["providerId"] as? Long)
            ?: throw RuntimeException("'providerId' argument is mandatory, but was not present!")
        // tab is the only value allowed to be missing; it gives null instead of an exception.
        val __tab__: ReviewTab? = reviewTabNavType.get(savedStateHandle, "tab")
        val __initialTab__: ProviderDetailTab = providerDetailTabNavType.get(savedStateHandle, "initialTab")
            ?: throw RuntimeException("'initialTab' argument is not mandatory and not nullable but was not present!")
        val __roomPlanTab__: RoomPlanTab = roomPlanTabNavType.get(savedStateHandle, "roomPlanTab")
            ?: throw RuntimeException("'roomPlanTab' argument is not mandatory and not nullable but was not present!")
        // Strings use a plain cast to String?, so a non-String value throws ClassCastException
        // here before the RuntimeException can be reached.
        val __deeplinkSecondParam__: String = (savedStateHandle["deeplinkSecondParam"] as String?)
            ?: throw RuntimeException("'deeplinkSecondParam' argument is not mandatory and not nullable but was not present!")
        val __themeId__: String = (savedStateHandle["themeId"] as String?)
            ?: throw RuntimeException("'themeId' argument is not mandatory and not nullable but was not present!")
        val __fromBookmark__: Boolean = (savedStateHandle["fromBookmark"] as? Boolean)
            ?: throw RuntimeException("'fromBookmark' argument is not mandatory and not nullable but was not present!")
        val __isInitiallyDated__: Boolean = (savedStateHandle["isInitiallyDated"] as? Boolean)
            ?: throw RuntimeException("'isInitiallyDated' argument is not mandatory and not nullable but was not present!")
        return ProviderDetailScreenDestinationNavArgs(
            providerId = __providerId__,
            tab = __tab__,
            initialTab = __initialTab__,
            roomPlanTab = __roomPlanTab__,
            deeplinkSecondParam = __deeplinkSecondParam__,
            themeId = __themeId__,
            fromBookmark = __fromBookmark__,
            isInitiallyDated = __isInitiallyDated__
        )
    }

    /**
     * The bundle itself may be null. In that case the providerId read fails first, and the call
     * throws before any other argument is read. Unlike the SavedStateHandle overload, strings are
     * read through DestinationsStringNavType.get.
     */
    override fun argsFrom(bundle: Bundle?): ProviderDetailScreenDestinationNavArgs {
        val __providerId__: Long = (bundle?.get("providerId") as? Long)
            ?: throw RuntimeException("'providerId' argument is mandatory, but was not present!")
        // With a null bundle this yields null rather than throwing.
        val __tab__: ReviewTab? =
            bundle?.let { reviewTabNavType.get(it, "tab") }
        val __initialTab__: ProviderDetailTab =
            bundle?.let { providerDetailTabNavType.get(it, "initialTab") }
                ?: throw RuntimeException("'initialTab' argument is not mandatory and not nullable but was not present!")
        val __roomPlanTab__: RoomPlanTab =
            bundle?.let { roomPlanTabNavType.get(it, "roomPlanTab") }
                ?: throw RuntimeException("'roomPlanTab' argument is not mandatory and not nullable but was not present!")
        val __deeplinkSecondParam__: String =
            (bundle?.let { DestinationsStringNavType.get(it, "deeplinkSecondParam") } as String?)
                ?: throw RuntimeException("'deeplinkSecondParam' argument is not mandatory and not nullable but was not present!")
        val __themeId__: String = (bundle?.let { DestinationsStringNavType.get(it, "themeId") } as String?)
            ?: throw RuntimeException("'themeId' argument is not mandatory and not nullable but was not present!")
        val __fromBookmark__: Boolean = (bundle?.get("fromBookmark") as? Boolean)
            ?: throw RuntimeException("'fromBookmark' argument is not mandatory and not nullable but was not present!")
        val __isInitiallyDated__: Boolean = (bundle?.get("isInitiallyDated") as? Boolean)
            ?: throw RuntimeException("'isInitiallyDated' argument is not mandatory and not nullable but was not present!")
        return ProviderDetailScreenDestinationNavArgs(
            providerId = __providerId__,
            tab = __tab__,
            initialTab = __initialTab__,
            roomPlanTab = __roomPlanTab__,
            deeplinkSecondParam = __deeplinkSecondParam__,
            themeId = __themeId__,
            fromBookmark = __fromBookmark__,
            isInitiallyDated = __isInitiallyDated__
        )
    }

    /**
     * This lets callers write ProviderDetailScreenDestination(args) to get a Direction. Every
     * field is passed on, so buildRoute's defaults play no part here.
     */
    override operator fun invoke(navArgs: ProviderDetailScreenDestinationNavArgs): Direction = buildRoute(
        providerId = navArgs.providerId,
        tab = navArgs.tab,
        initialTab = navArgs.initialTab,
        roomPlanTab = navArgs.roomPlanTab,
        deeplinkSecondParam = navArgs.deeplinkSecondParam,
        themeId = navArgs.themeId,
        fromBookmark = navArgs.fromBookmark,
        isInitiallyDated = navArgs.isInitiallyDated
    )

    @Composable
    override fun DestinationScope<ProviderDetailScreenDestinationNavArgs>.Content() {
        // require resolves SearchNavigation and BottomTabNavigator by type from this container for
        // the call below.
        val dependencyContainer = buildDependencies()
        // The call below passes several of these under other parameter names: tab as
        // initialSubTab, roomPlanTab as defaultSubTab, deeplinkSecondParam as filterTitle, themeId
        // as filterCode, isInitiallyDated as isVacancyFilter and fromBookmark as isFromBooking.
        val providerId = navArgs.providerId
        val tab: ReviewTab? = navArgs.tab
        val initialTab: ProviderDetailTab = navArgs.initialTab
        val roomPlanTab: RoomPlanTab = navArgs.roomPlanTab
        val deeplinkSecondParam: String = navArgs.deeplinkSecondParam
        val themeId: String = navArgs.themeId
        val fromBookmark: Boolean = navArgs.fromBookmark
        val isInitiallyDated: Boolean = navArgs.isInitiallyDated
        // Each result recipient is bound to this back stack entry and keyed by the class of
        // the destination that sends the result. The custom filter's recipient stays empty (the
        // review filter's choice comes back through the shared filter store).
        ProviderDetailScreen(
            navigator = destinationsNavigator,
            navBackStackEntry = navBackStackEntry,
            hotelId = providerId,
            resultNavigator = resultBackNavigator(),
            externalNavigator = dependencyContainer.require<SearchNavigation>(),
            bottomTabNavigator = dependencyContainer.require<BottomTabNavigator>(),
            yadoNewsFilterResultArgs = resultRecipient<YadoNewsFilterScreenDestination, app.rpc.args.YadoNewsFilterResultArgs>(),
            dateResultArgs = resultRecipient<DateSelectionScreenDestination, app.rpc.args.DateSelectionResultArgs>(),
            guestResultArgs = resultRecipient<GuestSelectionScreenDestination, app.rpc.args.GuestSelectionResultArgs>(),
            reSearchResultArgs = resultRecipient<ProviderReSearchScreenDestination, app.rpc.args.ProviderReSearchResultArgs>(),
            customFilterResultArgs = EmptyResultRecipient<DestinationSpec<*>, app.rpc.args.FiltersListResultArgs>(),
            vacancyResultArgs = resultRecipient<VacancyCalendarScreenDestination, app.rpc.args.VacancyCalendarResultArgs>(),
            initialSubTab = tab,
            initialTab = initialTab,
            defaultSubTab = roomPlanTab,
            filterTitle = deeplinkSecondParam,
            filterCode = themeId,
            isVacancyFilter = isInitiallyDated,
            isFromBooking = fromBookmark
        )
    }

    /**
     * initialTab and roomPlanTab have no default here, so callers must pick both even though
     * arguments gives them defaults. For providerId 7 with tab, fromBookmark and isInitiallyDated
     * left at their defaults, the result starts provider/provider_detail_screen/7?tab=%02null%03&
     * and ends fromBookmark=false&isInitiallyDated=true.
     */
    public fun buildRoute(
        providerId: Long,
        tab: ReviewTab? = null,
        initialTab: ProviderDetailTab,
        roomPlanTab: RoomPlanTab,
        deeplinkSecondParam: String = "",
        themeId: String = "",
        fromBookmark: Boolean = false,
        isInitiallyDated: Boolean = true
    ): Direction {
        // Keys are appended in route order, with '&' after each pair except the last one,
        // isInitiallyDated.
        val builder = StringBuilder().apply {
            append("provider/provider_detail_screen").append("/")
            append("${providerId ?: "%02null%03"}")

            append("?")
            val arg_tab_value = tab
            // A null tab is still written, as the marker text, so the key never drops out of the
            // query. A non-null tab goes through the enum nav type.
            append("tab=").append(arg_tab_value?.let { reviewTabNavType.serializeValue(it) } ?: "%02null%03").append('&')
            val arg_initialTab_value = initialTab
            append("initialTab=").append(providerDetailTabNavType.serializeValue(arg_initialTab_value)).append('&')
            val arg_roomPlanTab_value = roomPlanTab
            append("roomPlanTab=").append(roomPlanTabNavType.serializeValue(arg_roomPlanTab_value)).append('&')
            val arg_deeplinkSecondParam_value = deeplinkSecondParam
            // Strings go through DestinationsStringNavType.serializeValue with their argument
            // name, while the Booleans are written with plain string templates.
            append("deeplinkSecondParam=").append(DestinationsStringNavType.serializeValue("deeplinkSecondParam", arg_deeplinkSecondParam_value)).append('&')
            val arg_themeId_value = themeId
            append("themeId=").append(DestinationsStringNavType.serializeValue("themeId", arg_themeId_value)).append('&')
            val arg_fromBookmark_value = fromBookmark
            append("fromBookmark=").append("${arg_fromBookmark_value ?: "%02null%03"}").append('&')
            val arg_isInitiallyDated_value = isInitiallyDated
            append("isInitiallyDated=").append("${arg_isInitiallyDated_value ?: "%02null%03"}")
        }
        return Direction(builder.toString())
    }

    override fun toString(): String = "ProviderDetailScreenDestination"
}
