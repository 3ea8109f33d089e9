package app.provider.destinations

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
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
import app.network.headers.FeatureFlags
import app.preview.PreviewNavArgumentConfigurator
import app.provider.ProviderDetailComposables
import app.provider.ReviewTab
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.savedstate.DateSelectionSavedState
import app.savedstate.KeywordSearchNavTypes
import app.savedstate.VacancySavedState
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import app.search.navigation.VacancyCalendarScreenDestination
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import navargs.EnumNavTypeUtils
import navtypes.CustomFilterAdapters
import navtypes.ProviderDetailNavTypes
import navtypes.ProviderReSearchAdapters
import navtypes.YadoNewsAdapters
import provider.data.ProviderDetailTab
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.resultBackNavigator

public object ProviderDetailScreenDestination : BaseRoute(),
    TypedDestinationSpec<ProviderDetailScreenDestinationNavArgs> {
    /**
     * Each name here must match a {placeholder} in route and a key read in argsFrom. If they
     * differ, the key is absent at read time and argsFrom throws. Only fromBookmark uses
     * NavArgumentConfigurator.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("providerId", PreviewNavArgumentConfigurator(24)),
            navArgument("tab", PreviewNavArgumentConfigurator(25)),
            navArgument("initialTab", PreviewNavArgumentConfigurator(26)),
            navArgument("roomPlanTab", PreviewNavArgumentConfigurator(27)),
            navArgument("deeplinkSecondParam", PreviewNavArgumentConfigurator(28)),
            navArgument("themeId", PreviewNavArgumentConfigurator(29)),
            navArgument("fromBookmark", NavArgumentConfigurator(0)),
            navArgument("isInitiallyDated", PreviewNavArgumentConfigurator(22))
        )

    override val baseRoute: String
        get() = "provider/provider_detail_screen"

    /**
     * providerId is a path segment, so no route can omit it. The other arguments are query
     * parameters, in the same order that buildRoute writes them.
     */
    override val route: String =
        "provider/provider_detail_screen/{providerId}?tab={tab}&initialTab={initialTab}&roomPlanTab={roomPlanTab}&deeplinkSecondParam={deeplinkSecondParam}&themeId={themeId}&fromBookmark={fromBookmark}&isInitiallyDated={isInitiallyDated}"

    override val registrar: DestinationStyle
        get() = DestinationStyle.Default

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            FeatureFlags.deepLink(PreviewNavArgumentConfigurator(21)),
            FeatureFlags.deepLink(PreviewNavArgumentConfigurator(23))
        )

    /**
     * Every argument except tab throws when absent, including those with defaults in buildRoute,
     * so a route has to carry every key. For providerId, `as?` treats a non-Long value as absent
     * and throws the "mandatory" error.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ProviderDetailScreenDestinationNavArgs {
        val __providerId__ = (savedStateHandle["providerId"] as? Long)
            ?: throw RuntimeException("'providerId' argument is mandatory, but was not present!")
        // tab is the only nullable argument, so when it is absent it becomes null instead of
        // throwing.
        val __tab__: ReviewTab? = (EnumNavTypeUtils.readEnum(savedStateHandle, "tab") as ReviewTab?)
        val __initialTab__: ProviderDetailTab = (EnumNavTypeUtils.readEnum(savedStateHandle,
            "initialTab") as ProviderDetailTab?)
            ?: throw RuntimeException("'initialTab' argument is not mandatory and not nullable but was not present!")
        val __roomPlanTab__: RoomPlanTab = (EnumNavTypeUtils.readEnum(savedStateHandle,
            "roomPlanTab") as RoomPlanTab?)
            ?: throw RuntimeException("'roomPlanTab' argument is not mandatory and not nullable but was not present!")
        // The strings use `as String?`, not `as?`, so a stored non-String value throws
        // ClassCastException, not the RuntimeException below.
        val __deeplinkSecondParam__: String = (savedStateHandle["deeplinkSecondParam"] as String?)
            ?: throw RuntimeException("'deeplinkSecondParam' argument is not mandatory and not nullable but was not present!")
        val __themeId__: String = (savedStateHandle["themeId"] as String?)
            ?: throw RuntimeException("'themeId' argument is not mandatory and not nullable but was not present!")
        // With `as?`, a non-Boolean value such as the string "true" counts as absent and throws
        // the RuntimeException.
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
     * When the bundle is null every lookup yields null, so the providerId check, which comes
     * first, throws before any other.
     */
    override fun argsFrom(bundle: Bundle?): ProviderDetailScreenDestinationNavArgs {
        val __providerId__: Long = (bundle?.get("providerId") as? Long)
            ?: throw RuntimeException("'providerId' argument is mandatory, but was not present!")
        // Here the enums are read through nav type readers, while the SavedStateHandle overload
        // uses EnumNavTypeUtils.readEnum. Both paths must agree on how an enum is stored.
        val __tab__: ReviewTab? =
            (ProviderDetailNavTypes.reviewTabNavType.read(bundle, "tab") as ReviewTab?)
        val __initialTab__: ProviderDetailTab =
            (ProviderDetailNavTypes.providerDetailTabNavType.read(bundle,
                "initialTab") as ProviderDetailTab?)
                ?: throw RuntimeException("'initialTab' argument is not mandatory and not nullable but was not present!")
        val __roomPlanTab__: RoomPlanTab =
            (ProviderDetailNavTypes.roomPlanTabNavType.read(bundle,
                "roomPlanTab") as RoomPlanTab?)
                ?: throw RuntimeException("'roomPlanTab' argument is not mandatory and not nullable but was not present!")
        // bundle?.let skips the read for a null bundle, which gives null and then the exception.
        val __deeplinkSecondParam__: String =
            (bundle?.let { f0_2.n.a(it, "deeplinkSecondParam") } as String?)
                ?: throw RuntimeException("'deeplinkSecondParam' argument is not mandatory and not nullable but was not present!")
        val __themeId__: String = (bundle?.let { f0_2.n.a(it, "themeId") } as String?)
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
     * Every field is passed explicitly, so buildRoute's defaults never apply on this path.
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
        // Throws ClassCastException if buildDependencies returns anything other than a
        // DependencyContainer.
        val dependencyContainer = buildDependencies()
        val providerId = args.providerId
        val tab: ReviewTab? = args.tab
        val initialTab: ProviderDetailTab = args.initialTab
        val roomPlanTab: RoomPlanTab = args.roomPlanTab
        val deeplinkSecondParam: String = args.deeplinkSecondParam
        val themeId: String = args.themeId
        val fromBookmark: Boolean = args.fromBookmark
        val isInitiallyDated: Boolean = args.isInitiallyDated
        // Each result recipient is bound to the same backStackEntry() and keyed by the class of
        // the destination that sends the result.
        ProviderDetailComposables.ProviderDetailScreen(
            playerController = playerController(),
            backStackEntry = backStackEntry(),
            providerId = providerId,
            resultNavigator = resultBackNavigator(),
            searchNavigation = dependencyContainer.require<SearchNavigation>(),
            bottomTabNavigator = dependencyContainer.require<BottomTabNavigator>(),
            yadoNewsFilterResult = resultRecipient(backStackEntry(), YadoNewsFilterScreenDestination::class, YadoNewsAdapters.navType),
            dateSelectionResult = resultRecipient(backStackEntry(), DateSelectionScreenDestination::class, DateSelectionSavedState.navType),
            guestSelectionResult = resultRecipient(backStackEntry(), GuestSelectionScreenDestination::class, KeywordSearchNavTypes.navType),
            providerReSearchResult = resultRecipient(backStackEntry(), ProviderReSearchScreenDestination::class, ProviderReSearchAdapters.navType),
            customFilterResult = resultRecipient(backStackEntry(), CustomFilterScreenDestination::class, CustomFilterAdapters.navType),
            vacancyCalendarResult = resultRecipient(backStackEntry(), VacancyCalendarScreenDestination::class, VacancySavedState.navType),
            tab = tab,
            initialTab = initialTab,
            roomPlanTab = roomPlanTab,
            deeplinkSecondParam = deeplinkSecondParam,
            themeId = themeId,
            fromBookmark = fromBookmark,
            isInitiallyDated = isInitiallyDated
        )
    }

    /**
     * These defaults match those of ProviderDetailScreenDestinationNavArgs: isInitiallyDated
     * defaults to true and fromBookmark to false. Example: providerId = 42 with the defaults gives
     * "provider/provider_detail_screen/42?tab=…&initialTab=…&roomPlanTab=…&deeplinkSecondParam=…&themeId=…&fromBookmark=false&isInitiallyDated=true".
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
        val builder = StringBuilder().apply {
            append("provider/provider_detail_screen").append("/")
            // providerId goes into the path, not the query, to fill {providerId} in route.
            append("${providerId ?: "%02null%03"}")

            append("?")
            val arg_tab_value = tab
            // Every query key is always written, even for a null tab or a default value, because
            // argsFrom throws on most missing keys. Each pair ends with '&' except the last.
            append("tab=").append(EnumNavTypeUtils.routeSegment(arg_tab_value)).append('&')
            val arg_initialTab_value = initialTab
            append("initialTab=").append(EnumNavTypeUtils.routeSegment(arg_initialTab_value)).append('&')
            val arg_roomPlanTab_value = roomPlanTab
            append("roomPlanTab=").append(EnumNavTypeUtils.routeSegment(arg_roomPlanTab_value)).append('&')
            val arg_deeplinkSecondParam_value = deeplinkSecondParam
            // Strings pass through routeSegment along with their key name. The booleans below are
            // written directly as true or false.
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
