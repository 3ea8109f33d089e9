/*
 * Describes the navigation destination for the news filter screen, keyed by a provider id and a
 * dated flag. invoke delegates to buildRoute, which places both values as path segments. The
 * argsFrom overloads read them back by name from a Bundle or a SavedStateHandle, and throw when
 * either is missing or has the wrong type. Content passes the navigator, both arguments and a
 * result back navigator typed to YadoNewsFilterResultArgs to YadoNewsFilterScreen, so the screen
 * can send a filter result back to its caller.
 */
package app.provider.destinations

import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import app.provider.YadoNewsFilterScreen
import app.rpc.args.YadoNewsFilterResultArgs
import com.ramcosta.composedestinations.scope.resultBackNavigator

public object YadoNewsFilterScreenDestination: BaseRoute(), TypedDestinationSpec<NewsFilterNavArgs> {
  public override fun invoke(navArgs: NewsFilterNavArgs): Direction =
      buildRoute(navArgs.isDated, navArgs.providerId)

  /**
   * The safe casts turn a value of the wrong type into null, so a mismatched type fails with the
   * same 'mandatory' error as a missing key.
   */
  public override fun argsFrom(bundle: Bundle?): NewsFilterNavArgs = NewsFilterNavArgs(
    /* isDated = */ bundle?.get("isDated") as? Boolean ?:
        throw RuntimeException("'isDated' argument is mandatory, but was not present!"),
    /* providerId = */ bundle?.get("providerId") as? Long ?:
        throw RuntimeException("'providerId' argument is mandatory, but was not present!")
  )

  public override fun argsFrom(savedStateHandle: SavedStateHandle): NewsFilterNavArgs = NewsFilterNavArgs(
    /* isDated = */ savedStateHandle.get<Any>("isDated") as? Boolean ?:
        throw RuntimeException("'isDated' argument is mandatory, but was not present!"),
    /* providerId = */ savedStateHandle.get<Any>("providerId") as? Long ?:
        throw RuntimeException("'providerId' argument is mandatory, but was not present!")
  )

  @Composable
  public override fun DestinationScope<NewsFilterNavArgs>.Content() {
    val scope = this
    val destinationsArgs = scope.navArgs
    val providerId = destinationsArgs.providerId
    val playerController = scope.destinationsNavigator
    val resultNavigator = resultBackNavigator<YadoNewsFilterResultArgs>()
    YadoNewsFilterScreen(
      playerController,
      providerId,
      destinationsArgs.isDated,
      resultNavigator
    )
  }

  public override val style: DestinationStyle = 
      DestinationStyle.Default

  public override fun toString(): String = "YadoNewsFilterScreenDestination"

  /**
   * Segments go in the order providerId, then isDated, matching route even though invoke passes
   * isDated first. For example, (true, 42) gives provider/yado_news_filter_screen/42/true.
   */
  public fun buildRoute(isDated: Boolean, providerId: Long): Direction {
    val providerIdText: String? = providerId.toString()
    val isDatedText: String? = isDated.toString()
    return Direction("provider/yado_news_filter_screen/" + (providerIdText ?: "%02null%03") + "/" +
        (isDatedText ?: "%02null%03"))
  }

  /**
   * Declares Long and Boolean nav types so the parsed path segments arrive as the types that
   * argsFrom casts to.
   */
  public override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("providerId") { type = NavType.LongType }
        , navArgument("isDated") { type = NavType.BoolType }
      )

  public override val baseRoute: String = "provider/yado_news_filter_screen"

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val route: String = "provider/yado_news_filter_screen/{providerId}/{isDated}"
}
