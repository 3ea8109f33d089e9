package app.booking.navigation

import android.os.Bundle
import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.booking.overview.BookingStepTwoScreen
import app.navigation.compose.ComposeDestination
import app.navigation.compose.ComposeDestinationMarker
import app.navigation.compose.NavRoute
import app.navigation.compose.SimpleDestinationRegistrar
import app.rpc.args.ExternalNavigatorLambda
import com.google.android.gms.internal.measurement.D2_2
import encoding.toBase64
import navargs.BookingStepData
import player.DependencyGraph
import saved.BookingStepDataAdapter
import scope.ComposeScope
import scope.ComposeScopeImpl

/**
 * Destination for booking step two, with a single required data argument in the path.
 */
public object BookingStepTwoScreenDestination : ComposeDestination(), ComposeDestinationMarker {
  public override val baseRoute: String
    get() = "bookingsteps/booking_step_two_screen"

  public override val route: String =
      "$baseRoute/{data}"

  public override val routeType: com.facebook.imagepipeline.nativecode.b_2
    get() = SimpleDestinationRegistrar

  public override val deepLinks: List<Nothing>
    get() = emptyList()

  public override val arguments
    get() = listOf(
      b_2.t("data") {
        type = BookingStepDataAdapter
        nullable = false
      },
    )

  public override fun argsFrom(bundle: Bundle?): BookingStepTwoScreenDestinationNavArgs {
    // A null result from restoreValue throws, so the screen never gets null data.
    val data = BookingStepDataAdapter.restoreValue(bundle, "data") as BookingStepData? ?:
        throw RuntimeException("'data' argument is mandatory, but was not present!")
    return BookingStepTwoScreenDestinationNavArgs(data)
  }

  public override fun argsFrom(savedStateHandle: SavedStateHandle):
      BookingStepTwoScreenDestinationNavArgs {
    // Throws when data cannot be restored, matching the Bundle overload.
    val data = BookingStepDataAdapter.decodeFromSavedState(savedStateHandle, "data") ?:
        throw RuntimeException("'data' argument is mandatory, but was not present!")
    return BookingStepTwoScreenDestinationNavArgs(data)
  }

  @Composable
  public override fun ComposeScope.Content() {
    with((this as ComposeScopeImpl)) {
      // The dependency graph is built before the screen call so that the external navigator can be
      // resolved from it.
      val diScope = this.buildDependencies()
      val args = lazyNavArgs.value as BookingStepTwoScreenDestinationNavArgs
      BookingStepTwoScreen(
          this.playerController,
          args.data,
          ((diScope as DependencyGraph)
              .resolve(ExternalNavigatorLambda::class) as ExternalNavigatorLambda).value
      )
    }
  }

  public override operator fun invoke(navArgs: BookingStepTwoScreenDestinationNavArgs): NavRoute {
    // data is serialized and base64 encoded to fill the single path segment after the base route.
    val data_encoded = BookingStepDataAdapter.serializer.encode(navArgs.data).toBase64()
    return D2_2.i("bookingsteps/booking_step_two_screen/", data_encoded)
  }
}
