/*
 * Describes the navigation destination for the tracking web view screen, which has a single
 * mandatory 'data' argument. invoke serializes the TrackingWebViewData into the route's one path
 * segment through trackingWebViewDataNavType. The two argsFrom overloads read that value back from
 * a Bundle or a SavedStateHandle, and throw when it is absent. Content hands the navigator, the
 * parsed arguments and a SearchNavigation taken from the destination's dependencies to
 * TrackingWebViewScreen.
 */
package app.provider.destinations

import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import androidx.navigation.NavType
import com.ramcosta.composedestinations.navigation.require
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
import app.provider.TrackingWebViewScreen
import app.rpc.args.SearchNavigation
import app.rpc.args.TrackingWebView
import navargs.TrackingWebViewData
import navtype.trackingWebViewDataNavType

public object TrackingWebViewScreenDestination: BaseRoute(), TypedDestinationSpec<TrackingWebView> {
  public override fun invoke(navArgs: TrackingWebView): Direction {
    val data: TrackingWebViewData? = navArgs.data
    // The serialized text fills the {data} placeholder of route, so it has to decode through the
    // same nav type that argsFrom uses.
    val encoded = trackingWebViewDataNavType.serializeValue(data)
    return Direction("provider/tracking_web_view_screen/" + encoded)
  }

  public override fun argsFrom(bundle: Bundle?): TrackingWebView = TrackingWebView(
    data = bundle?.let { trackingWebViewDataNavType.get(it, "data") } as TrackingWebViewData? ?:
        throw RuntimeException("'data' argument is mandatory, but was not present!")
  )

  public override fun argsFrom(savedStateHandle: SavedStateHandle): TrackingWebView = TrackingWebView(
    data = savedStateHandle.get<ByteArray>("data")?.let{
      trackingWebViewDataNavType.serializer.fromByteArray(it) as TrackingWebViewData?
    } ?:
        throw RuntimeException("'data' argument is mandatory, but was not present!")
  )

  @Composable
  public override fun DestinationScope<TrackingWebView>.Content() {
    val scope = this
    val deps = buildDependencies()
    TrackingWebViewScreen(
      scope.destinationsNavigator,
      scope.navArgs,
      deps.require<SearchNavigation>()
    )
  }

  public override val style: DestinationStyle = 
      DestinationStyle.Default

  public override fun toString(): String = "TrackingWebViewScreenDestination"

  /**
   * This list is rebuilt on each read. The argument name must match the {data} placeholder in
   * route and the key that both argsFrom overloads read.
   */
  public override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("data") {
      type = trackingWebViewDataNavType
    })

  public override val baseRoute: String = "provider/tracking_web_view_screen"

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val route: String = "provider/tracking_web_view_screen/{data}"
}
