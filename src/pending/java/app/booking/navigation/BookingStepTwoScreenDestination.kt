package app.booking.navigation

import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.booking.overview.BookingStepTwoScreen
import app.rpc.args.ExternalNavigatorLambda
import encoding.toBase64
import navargs.BookingStepData
import saved.BookingStepDataAdapter

/**
 * Destination for booking step two, with a single required data argument in the path.
 */
public object BookingStepTwoScreenDestination : BaseRoute(), ComposeDestinationMarker {
  public override val baseRoute: String
    get() = "bookingsteps/booking_step_two_screen"

  public override val route: String =
      "$baseRoute/{data}"

  public override val routeType: DestinationStyle
    get() = DestinationStyle.Default

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val arguments
    get() = listOf(
      navArgument("data") {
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
  public override fun DestinationScope<Unit>.Content() {
    with(this) {
      // The dependency graph is built before the screen call so that the external navigator can be
      // resolved from it.
      val diScope = this.buildDependencies()
      val args = lazyNavArgs.value as BookingStepTwoScreenDestinationNavArgs
      BookingStepTwoScreen(
          this.playerController,
          args.data,
          (diScope
              .require<ExternalNavigatorLambda>()).value
      )
    }
  }

  public override operator fun invoke(navArgs: BookingStepTwoScreenDestinationNavArgs): Direction {
    // data is serialized and base64 encoded to fill the single path segment after the base route.
    val data_encoded = BookingStepDataAdapter.serializer.encode(navArgs.data).toBase64()
    return Direction("bookingsteps/booking_step_two_screen/" + data_encoded)
  }
}
