/*
 * Defines the plan detail destination, whose route has a required providerId path segment followed
 * by five query arguments, along with the argument types and a deep link that use the same names.
 * invoke and createRoute write the values into a Direction string. On arrival, one of the two
 * argsFrom overloads reads them back into PlanDetailScreenDestinationNavArgs. Content then
 * registers result recipients for the date, guest and vacancy calendar screens and passes the
 * arguments and navigators to PlanDetailScreen.
 */
package app.provider.destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.provider.PlanDetailScreen
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.GuestSelectionScreenDestination

/**
 * route, arguments, deepLinks, createRoute and both argsFrom overloads all list the same six
 * names, so adding or renaming an argument means changing every one of them.
 */
public object PlanDetailScreenDestination : BaseRoute(),
    TypedDestinationSpec<PlanDetailScreenDestinationNavArgs> {
  override val route: String = ("provider/plan_detail_screen" +
      "/{providerId}?planId={planId}&providerName={providerName}&roomOnlyRoomCode={roomOnlyRoomCode}&planName={planName}&fromBookmark={fromBookmark}")

  override fun argsFrom(savedStateHandle: SavedStateHandle): PlanDetailScreenDestinationNavArgs {
    val stateHandle = savedStateHandle
    // The safe cast turns a missing value, or one stored as another type such as Int, into null,
    // which then throws; NavType.LongType in arguments is what stores it as a Long.
    val arg0 = stateHandle.get<Any>("providerId") as? Long
    val convertedarg0 = arg0 ?: throw RuntimeException("'providerId' argument is mandatory, but was not present!")
    // planId is optional, so an absent or non-Int value becomes null here instead of throwing.
    val arg1 = stateHandle.get<Any>("planId") as? Int
    val convertedarg1 = arg1 as Int?
    val arg2 = stateHandle.get<String>("providerName") as String?
    val convertedarg2 = arg2 ?: throw RuntimeException("'providerName' argument is not mandatory and not nullable but was not present!")
    val arg3 = stateHandle.get<String>("roomOnlyRoomCode") as String?
    val convertedarg3 = arg3 as String?
    val arg4 = stateHandle.get<String>("planName") as String?
    val convertedarg4 = arg4 ?: throw RuntimeException("'planName' argument is not mandatory and not nullable but was not present!")
    // fromBookmark must be present as a Boolean, matching NavType.BoolType in arguments.
    val arg5 = stateHandle.get<Any>("fromBookmark") as? Boolean
    val convertedarg5 = arg5 ?: throw RuntimeException("'fromBookmark' argument is not mandatory and not nullable but was not present!")
    return PlanDetailScreenDestinationNavArgs(providerId = convertedarg0,
        planId = convertedarg1, providerName = convertedarg2, roomOnlyRoomCode = convertedarg3,
        planName = convertedarg4, fromBookmark = convertedarg5)
  }

  /**
   * Applies the same checks as the SavedStateHandle overload but reads from a Bundle; with a null
   * bundle the providerId lookup yields null, so the call always throws.
   */
  override fun argsFrom(bundle: Bundle?): PlanDetailScreenDestinationNavArgs {
    val arg0 = bundle?.get("providerId") as? Long
    val convertedarg0 = arg0 ?: throw RuntimeException("'providerId' argument is mandatory, but was not present!")
    val arg1 = bundle?.get("planId") as? Int
    val convertedarg1 = arg1 as Int?
    val arg2 = DestinationsStringNavType.get(bundle, "providerName") as String?
    val convertedarg2 = arg2 ?: throw RuntimeException("'providerName' argument is not mandatory and not nullable but was not present!")
    val arg3 = DestinationsStringNavType.get(bundle, "roomOnlyRoomCode") as String?
    val convertedarg3 = arg3 as String?
    val arg4 = DestinationsStringNavType.get(bundle, "planName") as String?
    val convertedarg4 = arg4 ?: throw RuntimeException("'planName' argument is not mandatory and not nullable but was not present!")
    val arg5 = bundle?.get("fromBookmark") as? Boolean
    val convertedarg5 = arg5 ?: throw RuntimeException("'fromBookmark' argument is not mandatory and not nullable but was not present!")
    return PlanDetailScreenDestinationNavArgs(providerId = convertedarg0,
        planId = convertedarg1, providerName = convertedarg2, roomOnlyRoomCode = convertedarg3,
        planName = convertedarg4, fromBookmark = convertedarg5)
  }

  /**
   * These types decide how route values are parsed into the Bundle and SavedStateHandle; only
   * planId and roomOnlyRoomCode accept null, matching the nullable fields of the args class.
   */
  override val arguments: List<NamedNavArgument> get() = listOf(
      navArgument("providerId") { type = NavType.LongType },
      navArgument("planId") { type = DestinationsIntNavType; nullable = true },
      navArgument("providerName") { type = DestinationsStringNavType },
      navArgument("roomOnlyRoomCode") { type = DestinationsStringNavType; nullable = true },
      navArgument("planName") { type = DestinationsStringNavType },
      navArgument("fromBookmark") { type = NavType.BoolType })

  /**
   * Delegates to createRoute, so navigating with an args object or with separate values produces
   * the same route string.
   */
  override fun invoke(
    navArgs: PlanDetailScreenDestinationNavArgs,
  ): Direction {
    val args = navArgs
    return createRoute(providerId = args.providerId, planId = args.planId,
        providerName = args.providerName, roomOnlyRoomCode = args.roomOnlyRoomCode,
        planName = args.planName, fromBookmark = args.fromBookmark)
  }

  /**
   * Fills the template in the same order as route; for example providerId 42, planId 7 and
   * fromBookmark true give a route starting provider/plan_detail_screen/42?planId=7 and ending
   * &fromBookmark=true, with each string argument passed through serializeValue.
   */
  public fun createRoute(
    providerId: Long,
    planId: Int?,
    providerName: String,
    roomOnlyRoomCode: String?,
    planName: String,
    fromBookmark: Boolean,
  ): Direction {
    val providerIdStr = providerId.toString()
    // "%02null%03" marks a null argument value in the route
    val planIdStr = if (planId != null) planId.toString() else "%02null%03"
    val providerNameStr = DestinationsStringNavType.serializeValue("providerName",
        providerName)
    // A null room code skips serialization and gets the same null marker as planId.
    val roomOnlyRoomCodeStr = roomOnlyRoomCode?.let { DestinationsStringNavType.serializeValue("roomOnlyRoomCode",
        it) } ?: "%02null%03"
    val planNameStr = DestinationsStringNavType.serializeValue("planName", planName)
    val fromBookmarkStr = fromBookmark.toString()
    return Direction("provider/plan_detail_screen/${providerIdStr}?planId=${planIdStr}" +
        "&providerName=${providerNameStr}&roomOnlyRoomCode=${roomOnlyRoomCodeStr}" +
        "&planName=${planNameStr}&fromBookmark=${fromBookmarkStr}")
  }

  override val baseRoute: String get() = "provider/plan_detail_screen"

  /**
   * The URI pattern names the same six placeholders as route, so an opened link is parsed into the
   * same arguments and passes the same argsFrom checks.
   */
  override val deepLinks: List<NavDeepLink> get() = listOf(navDeepLink { uriPattern =
      "app://app.example/plan_detail_screen/{providerId}?planId={planId}&providerName={providerName}&roomOnlyRoomCode={roomOnlyRoomCode}&planName={planName}&fromBookmark={fromBookmark}" })

  @Composable
  override fun DestinationScope<PlanDetailScreenDestinationNavArgs>.Content(): Unit {
    val scopeImpl = this
    val dependenciesContainer = buildDependencies()
    val args = scopeImpl.navArgs
    val playerScope = scopeImpl.destinationsNavigator
    // Receives results returned from the date, guest and vacancy calendar screens;
    // PlanDetailScreen gets them as dateResultArgs, guestResultArgs and vacancyResultArgs.
    val resultNavigator3 =
        resultRecipient<DateSelectionScreenDestination, app.rpc.args.DateSelectionResultArgs>()
    val resultNavigator4 =
        resultRecipient<GuestSelectionScreenDestination, app.rpc.args.GuestSelectionResultArgs>()
    val resultNavigator5 =
        resultRecipient<app.search.navigation.VacancyCalendarScreenDestination, app.rpc.args.VacancyCalendarResultArgs>()
    // Several arguments are renamed on the way in; for example roomOnlyRoomCode becomes planCode
    // and fromBookmark becomes isFavorite. Both navigators come from the dependency container
    // rather than from the arguments.
    PlanDetailScreen(navigator = playerScope, planId = args.providerId,
        planCountValue = args.planId, externalNavigator =
        dependenciesContainer.require<SearchNavigation>(),
        bottomTabNavigator =
        dependenciesContainer.require<BottomTabNavigator>(), dateResultArgs = resultNavigator3,
        guestResultArgs = resultNavigator4, vacancyResultArgs = resultNavigator5, providerName =
        args.providerName, planCode = args.roomOnlyRoomCode, planName =
        args.planName, isFavorite = args.fromBookmark)
  }

  override val style: DestinationStyle get() = DestinationStyle.Default

  override fun toString(): String = "PlanDetailScreenDestination"
}
