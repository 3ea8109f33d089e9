/*
 * Defines the navigation destination for booking step one, whose route carries a login flag and a
 * booking data value as two required path segments. invoke writes both into a Direction, and
 * argsFrom reads them back from a Bundle or a SavedStateHandle, throwing a RuntimeException if
 * either value is absent. Content builds the destination's dependencies to get an external
 * navigator before showing BookingStepOneScreen.
 */
package app.booking.navigation

import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import app.booking.BookingStepOneScreen
import app.navtype.bookingStepDataNavType
import app.rpc.args.ExternalNavigatorLambda
import app.rpc.args.SearchNavigation

public object BookingStepOneScreenDestination : BaseRoute(), TypedDestinationSpec<BookingStepOneScreenDestinationNavArgs> {
  public override val baseRoute: String
    get() = "bookingsteps/booking_step_one_screen"

  public override val route: String =
      "$baseRoute/{isLoggedIn}/{data}"

  public override val style: DestinationStyle
    get() = DestinationStyle.Default

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val arguments
    get() = listOf(
      navArgument("isLoggedIn") {
        type = NavType.BoolType
        nullable = false
      },
      navArgument("data") {
        type = bookingStepDataNavType
        nullable = false
      },
    )

  public override fun argsFrom(bundle: Bundle?): BookingStepOneScreenDestinationNavArgs {
    // A null bundle, a missing key and a stored value that is not a Boolean all reach the elvis
    // throw, because as? turns a wrong type into null.
    val isLoggedIn = bundle?.get("isLoggedIn") as? Boolean ?:
        throw RuntimeException("'isLoggedIn' argument is mandatory, but was not present!")
    val data = bundle?.let { bookingStepDataNavType.get(it, "data") } ?:
        throw RuntimeException("'data' argument is mandatory, but was not present!")
    return BookingStepOneScreenDestinationNavArgs(
        isLoggedIn,
        data
    )
  }

  public override fun argsFrom(savedStateHandle: SavedStateHandle):
      BookingStepOneScreenDestinationNavArgs {
    // The value is read as Any and cast with as?, so here too any non-Boolean value counts as
    // absent and throws.
    val isLoggedIn = savedStateHandle.get<Any>("isLoggedIn") as? Boolean ?:
        throw RuntimeException("'isLoggedIn' argument is mandatory, but was not present!")
    val data = bookingStepDataNavType.get(savedStateHandle, "data") ?:
        throw RuntimeException("'data' argument is mandatory, but was not present!")
    return BookingStepOneScreenDestinationNavArgs(
        isLoggedIn,
        data
    )
  }

  @Composable
  public override fun DestinationScope<BookingStepOneScreenDestinationNavArgs>.Content() {
    with(this) {
      val diScope = this.buildDependencies()
      val args = navArgs
      val playerController = destinationsNavigator
      // The dependency is looked up while composing. The cast to SearchNavigation inside the
      // lambda runs only when the screen calls it, and it throws ClassCastException at that point
      // if get returns another type.
      val externalNavigator = diScope
          .require<ExternalNavigatorLambda>()
      BookingStepOneScreen(
          args.isLoggedIn,
          args.data,
          playerController,
          { externalNavigator.get() as SearchNavigation }
      )
    }
  }

  public override operator fun invoke(navArgs: BookingStepOneScreenDestinationNavArgs): Direction {
    // toString gives "true" or "false", the text BoolType parses back. For example, a logged-in
    // user yields bookingsteps/booking_step_one_screen/true/ followed by the encoded data.
    val isLoggedIn_encoded = navArgs.isLoggedIn.toString()
    val data_encoded = bookingStepDataNavType.serializeValue(navArgs.data)
    return Direction("bookingsteps/booking_step_one_screen/$isLoggedIn_encoded/$data_encoded")
  }
}
