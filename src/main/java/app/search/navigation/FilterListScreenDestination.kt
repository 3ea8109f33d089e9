/*
 * Declares the filter list screen as a navigation destination. Its route pattern has four required
 * path arguments and four query arguments, and argsFrom rebuilds the typed arguments from a
 * SavedStateHandle or a Bundle. buildRoute turns concrete values into a route string, and invoke
 * feeds a FilterListScreenDestinationNavArgs into buildRoute. The argument names in arguments,
 * route, both argsFrom methods and buildRoute must all match; renaming one in only some places
 * makes lookup fail at runtime. Content passes the decoded arguments, the navigator and a result
 * back navigator to FilterListScreen.
 */
package app.search.navigation

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.scope.resultBackNavigator
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import app.savedstate.FilterPageTypeNavType
import app.search.ui.FilterListScreen
import jp.co.valvilio.travel.andro.search.data.FilterPageType

object FilterListScreenDestination : BaseRoute(), TypedDestinationSpec<FilterListScreenDestinationNavArgs> {
  /**
   * Tells the navigation library how to parse each placeholder in route; each name here must equal
   * a {placeholder} there. The getter builds a new list on every access.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("filterPageType") {
          type = FilterPageTypeNavType.instance
        },
        navArgument("analyticSiteSection") {
          type = DestinationsStringNavType
        },
        navArgument("analyticPageName") {
          type = DestinationsStringNavType
        },
        navArgument("analyticPageType") {
          type = DestinationsStringNavType
        },
        navArgument("priceRangeMin") {
          type = NavType.FloatType
        },
        navArgument("priceRangeMax") {
          type = NavType.FloatType
        },
        navArgument("resetRecentSearchFilters") {
          type = NavType.BoolType
        },
        navArgument("shouldSendPageVisit") {
          type = NavType.BoolType
        },
    )

  /**
   * The first four values are path segments, so a route cannot match without them. The last four
   * are query parameters filled in by buildRoute.
   */
  override val route: String =
      "search/filter_list_screen" + 
          "/{filterPageType}/{analyticSiteSection}/{analyticPageName}/{analyticPageType}?priceRangeMin={priceRangeMin}&priceRangeMax={priceRangeMax}&resetRecentSearchFilters={resetRecentSearchFilters}&shouldSendPageVisit={shouldSendPageVisit}"

  override val deepLinks: List<NavDeepLink> = listOf()

  /**
   * buildRoute appends its own literal prefix rather than reading this field, so the two strings
   * must be changed together.
   */
  override val baseRoute: String = "search/filter_list_screen"

  override val style: DestinationStyle = DestinationStyle.Default

  /**
   * Each value is read under its argument name, and the first one that is absent, in this order,
   * decides which RuntimeException message is thrown.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): FilterListScreenDestinationNavArgs {
    val filterPageType =
        FilterPageTypeNavType.instance.get(savedStateHandle, "filterPageType") ?:
            throw RuntimeException("'filterPageType' argument is mandatory, but was not present!")

    val analyticSiteSection =
        savedStateHandle.get<String>("analyticSiteSection") ?:
            throw RuntimeException("'analyticSiteSection' argument is mandatory, but was not present!")

    val analyticPageName =
        savedStateHandle.get<String>("analyticPageName") ?:
            throw RuntimeException("'analyticPageName' argument is mandatory, but was not present!")

    val analyticPageType =
        savedStateHandle.get<String>("analyticPageType") ?:
            throw RuntimeException("'analyticPageType' argument is mandatory, but was not present!")

    // The Floats and Booleans are read as Any? and cast with as?, so a stored value of another
    // type throws exactly as a missing one does.
    val priceRangeMin =
        savedStateHandle.get<Any?>("priceRangeMin") as? Float ?:
            throw RuntimeException("'priceRangeMin' argument is not mandatory and not nullable but was not present!")

    val priceRangeMax =
        savedStateHandle.get<Any?>("priceRangeMax") as? Float ?:
            throw RuntimeException("'priceRangeMax' argument is not mandatory and not nullable but was not present!")

    val resetRecentSearchFilters =
        savedStateHandle.get<Any?>("resetRecentSearchFilters") as? Boolean ?:
            throw RuntimeException("'resetRecentSearchFilters' argument is not mandatory and not nullable but was not present!")

    val shouldSendPageVisit =
        savedStateHandle.get<Any?>("shouldSendPageVisit") as? Boolean ?:
            throw RuntimeException("'shouldSendPageVisit' argument is not mandatory and not nullable but was not present!")

    return FilterListScreenDestinationNavArgs(
      filterPageType = filterPageType,
      analyticSiteSection = analyticSiteSection,
      analyticPageName = analyticPageName,
      analyticPageType = analyticPageType,
      priceRangeMin = priceRangeMin,
      priceRangeMax = priceRangeMax,
      resetRecentSearchFilters = resetRecentSearchFilters,
      shouldSendPageVisit = shouldSendPageVisit,
    )
  }

  /**
   * A null bundle makes every lookup null, so it throws at filterPageType, the first argument
   * read.
   */
  override fun argsFrom(bundle: Bundle?): FilterListScreenDestinationNavArgs {
    val filterPageType =
        bundle?.let { FilterPageTypeNavType.instance.get(it,
            "filterPageType") } ?:
            throw RuntimeException("'filterPageType' argument is mandatory, but was not present!")

    val analyticSiteSection =
        bundle?.let { DestinationsStringNavType.get(it,
            "analyticSiteSection") } ?:
            throw RuntimeException("'analyticSiteSection' argument is mandatory, but was not present!")

    val analyticPageName =
        bundle?.let { DestinationsStringNavType.get(it,
            "analyticPageName") } ?:
            throw RuntimeException("'analyticPageName' argument is mandatory, but was not present!")

    val analyticPageType =
        bundle?.let { DestinationsStringNavType.get(it,
            "analyticPageType") } ?:
            throw RuntimeException("'analyticPageType' argument is mandatory, but was not present!")

    // This uses an untyped Bundle lookup and then a safe cast, so a value stored as, for example,
    // a Double instead of a Float is treated as absent.
    val priceRangeMin =
        bundle?.get("priceRangeMin") as? Float ?:
            throw RuntimeException("'priceRangeMin' argument is not mandatory and not nullable but was not present!")

    val priceRangeMax =
        bundle?.get("priceRangeMax") as? Float ?:
            throw RuntimeException("'priceRangeMax' argument is not mandatory and not nullable but was not present!")

    val resetRecentSearchFilters =
        bundle?.get("resetRecentSearchFilters") as? Boolean ?:
            throw RuntimeException("'resetRecentSearchFilters' argument is not mandatory and not nullable but was not present!")

    val shouldSendPageVisit =
        bundle?.get("shouldSendPageVisit") as? Boolean ?:
            throw RuntimeException("'shouldSendPageVisit' argument is not mandatory and not nullable but was not present!")

    return FilterListScreenDestinationNavArgs(
      filterPageType = filterPageType,
      analyticSiteSection = analyticSiteSection,
      analyticPageName = analyticPageName,
      analyticPageType = analyticPageType,
      priceRangeMin = priceRangeMin,
      priceRangeMax = priceRangeMax,
      resetRecentSearchFilters = resetRecentSearchFilters,
      shouldSendPageVisit = shouldSendPageVisit,
    )
  }

  /**
   * This is the inverse of the route pattern. For example, min 0f, max 50000f, reset false and
   * send true give the query
   * "?priceRangeMin=0.0&priceRangeMax=50000.0&resetRecentSearchFilters=false&shouldSendPageVisit=true".
   */
  fun buildRoute(
    filterPageType: FilterPageType,
    analyticSiteSection: String,
    analyticPageName: String,
    analyticPageType: String,
    priceRangeMin: Float,
    priceRangeMax: Float,
    resetRecentSearchFilters: Boolean,
    shouldSendPageVisit: Boolean,
  ): Direction {
    // Encoded by the same nav type instance that argsFrom uses to decode, so its serialize and get
    // must stay symmetric.
    val encodedFilterPageType = FilterPageTypeNavType.instance.serializeValue(filterPageType)

    // String arguments pass through DestinationsStringNavType.serializeValue with their argument name, so that text is not
    // appended raw.
    val encodedAnalyticSiteSection = DestinationsStringNavType.serializeValue("analyticSiteSection", analyticSiteSection)

    val encodedAnalyticPageName = DestinationsStringNavType.serializeValue("analyticPageName", analyticPageName)

    val encodedAnalyticPageType = DestinationsStringNavType.serializeValue("analyticPageType", analyticPageType)

    // Float and Boolean toString output needs no escaping in a query string. A large value such as
    // 1e7f is written as "1.0E7".
    val encodedPriceRangeMin = priceRangeMin.toString()

    val encodedPriceRangeMax = priceRangeMax.toString()

    val encodedResetRecentSearchFilters = resetRecentSearchFilters.toString()

    val encodedShouldSendPageVisit = shouldSendPageVisit.toString()

    // The order of the path segments must match the order of the placeholders in route, or the
    // values land under the wrong names.
    val routeWithArgs = Direction(buildString {
      append("search/filter_list_screen")
      append("/")
      append(encodedFilterPageType)
      append("/")
      append(encodedAnalyticSiteSection)
      append("/")
      append(encodedAnalyticPageName)
      append("/")
      append(encodedAnalyticPageType)
      append("?priceRangeMin=")
      append(encodedPriceRangeMin)
      append("&priceRangeMax=")
      append(encodedPriceRangeMax)
      append("&resetRecentSearchFilters=")
      append(encodedResetRecentSearchFilters)
      append("&shouldSendPageVisit=")
      append(encodedShouldSendPageVisit)
    })

    return routeWithArgs
  }

  /**
   * The call is positional, so the argument order, with resultBackNavigator() sitting between
   * analyticPageType and priceRangeMin, must track FilterListScreen's parameter order.
   */
  @Composable
  override fun DestinationScope<FilterListScreenDestinationNavArgs>.Content() {
    FilterListScreen(
      destinationsNavigator,
      navArgs.filterPageType,
      navArgs.analyticSiteSection,
      navArgs.analyticPageName,
      navArgs.analyticPageType,
      resultBackNavigator(),
      navArgs.priceRangeMin,
      navArgs.priceRangeMax,
      navArgs.resetRecentSearchFilters,
      navArgs.shouldSendPageVisit,
    )
  }

  /**
   * Lets callers navigate with a ready argument object, which is copied field by field into
   * buildRoute.
   */
  override fun invoke(
    navArgs: FilterListScreenDestinationNavArgs
  ): Direction = buildRoute(
    filterPageType = navArgs.filterPageType,
    analyticSiteSection = navArgs.analyticSiteSection,
    analyticPageName = navArgs.analyticPageName,
    analyticPageType = navArgs.analyticPageType,
    priceRangeMin = navArgs.priceRangeMin,
    priceRangeMax = navArgs.priceRangeMax,
    resetRecentSearchFilters = navArgs.resetRecentSearchFilters,
    shouldSendPageVisit = navArgs.shouldSendPageVisit,
  )

  /**
   * Returns a fixed name in place of the default object identity string.
   */
  override fun toString(): String = "FilterListScreenDestination"
}
