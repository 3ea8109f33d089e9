package app.booking.navigation

import android.os.Bundle
import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import app.booking.BookingStepOneScreen
import app.navigation.compose.ComposeDestination
import app.navigation.compose.ComposeDestinationMarker
import app.navigation.compose.NavRoute
import app.navigation.compose.SimpleDestinationRegistrar
import app.rpc.args.ExternalNavigatorLambda
import com.google.android.gms.internal.measurement.F1_2
import encoding.toBase64
import navargs.BookingStepData
import player.DependencyGraph
import saved.BookingStepDataAdapter
import scope.ComposeScope
import scope.ComposeScopeImpl

/**
 * Destination for booking step one. Both of its arguments are required and carried in the path.
 */
public object BookingStepOneScreenDestination : ComposeDestination(), ComposeDestinationMarker {
  public override val baseRoute: String
    get() = "bookingsteps/booking_step_one_screen"

  public override val route: String =
      "$baseRoute/{isLoggedIn}/{data}"

  public override val routeType: com.facebook.imagepipeline.nativecode.b_2
    get() = SimpleDestinationRegistrar

  public override val deepLinks: List<Nothing>
    get() = emptyList()

  public override val arguments
    get() = listOf(
      b_2.t("isLoggedIn") {
        type = NavType.BoolType
        nullable = false
      },
      b_2.t("data") {
        type = BookingStepDataAdapter
        nullable = false
      },
    )

  public override fun argsFrom(bundle: Bundle?): BookingStepOneScreenDestinationNavArgs {
    // A null bundle, a missing key or a non-Boolean value all end in the same RuntimeException.
    val isLoggedIn = bundle?.get("isLoggedIn") as? Boolean ?:
        throw RuntimeException("'isLoggedIn' argument is mandatory, but was not present!")
    val data = BookingStepDataAdapter.restoreValue(bundle, "data") as BookingStepData? ?:
        throw RuntimeException("'data' argument is mandatory, but was not present!")
    return BookingStepOneScreenDestinationNavArgs(
        isLoggedIn,
        data
    )
  }

  public override fun argsFrom(savedStateHandle: SavedStateHandle):
      BookingStepOneScreenDestinationNavArgs {
    // The safe cast treats a value of any other type as absent, so it throws.
    val isLoggedIn = savedStateHandle.get<Any>("isLoggedIn") as? Boolean ?:
        throw RuntimeException("'isLoggedIn' argument is mandatory, but was not present!")
    val data = BookingStepDataAdapter.decodeFromSavedState(savedStateHandle, "data") ?:
        throw RuntimeException("'data' argument is mandatory, but was not present!")
    return BookingStepOneScreenDestinationNavArgs(
        isLoggedIn,
        data
    )
  }

  @Composable
  public override fun ComposeScope.Content() {
    with((this as ComposeScopeImpl)) {
      // Dependencies are built first so that the external navigator can be resolved from this
      // graph.
      val diScope = this.buildDependencies()
      val args = lazyNavArgs.value as BookingStepOneScreenDestinationNavArgs
      val playerController = this.playerController
      val externalNavigator = (diScope as DependencyGraph)
          .resolve(ExternalNavigatorLambda::class) as ExternalNavigatorLambda
      BookingStepOneScreen(
          args.isLoggedIn,
          args.data,
          playerController,
          externalNavigator.value
      )
    }
  }

  public override operator fun invoke(navArgs: BookingStepOneScreenDestinationNavArgs): NavRoute {
    // Boolean.toString gives "true" or "false", which NavType.BoolType parses back.
    val isLoggedIn_encoded = navArgs.isLoggedIn.toString()
    // BookingStepData is serialized to bytes and carried as base64 text in the second path
    // segment.
    val data_encoded = BookingStepDataAdapter.serializer.encode(navArgs.data).toBase64()
    return F1_2.d("bookingsteps/booking_step_one_screen/$isLoggedIn_encoded/$data_encoded")
  }
}
