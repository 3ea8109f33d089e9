/*
 * Defines the navigation destination for booking step two, whose route holds a single required
 * booking data segment encoded by bookingStepDataNavType. invoke writes that value into a
 * Direction, and either argsFrom decodes it back or throws if it is absent. Content passes the
 * value, the navigator and a lazily resolved external navigator to BookingStepTwoScreen.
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
import app.booking.overview.BookingStepTwoScreen
import app.rpc.args.ExternalNavigatorLambda
import app.navtype.bookingStepDataNavType
import app.rpc.args.SearchNavigation

public object BookingStepTwoScreenDestination : BaseRoute(), TypedDestinationSpec<BookingStepTwoScreenDestinationNavArgs> {
  public override val baseRoute: String
    get() = "bookingsteps/booking_step_two_screen"

  public override val route: String =
      "$baseRoute/{data}"

  public override val style: DestinationStyle
    get() = DestinationStyle.Default

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val arguments
    get() = listOf(
      navArgument("data") {
        type = bookingStepDataNavType
        nullable = false
      },
    )

  /**
   * A null bundle and a missing key both reach the elvis throw.
   */
  public override fun argsFrom(bundle: Bundle?): BookingStepTwoScreenDestinationNavArgs {
    val data = bundle?.let { bookingStepDataNavType.get(it, "data") } ?:
        throw RuntimeException("'data' argument is mandatory, but was not present!")
    return BookingStepTwoScreenDestinationNavArgs(data)
  }

  public override fun argsFrom(savedStateHandle: SavedStateHandle):
      BookingStepTwoScreenDestinationNavArgs {
    val data = bookingStepDataNavType.get(savedStateHandle, "data") ?:
        throw RuntimeException("'data' argument is mandatory, but was not present!")
    return BookingStepTwoScreenDestinationNavArgs(data)
  }

  @Composable
  public override fun DestinationScope<BookingStepTwoScreenDestinationNavArgs>.Content() {
    with(this) {
      val diScope = this.buildDependencies()
      val args = navArgs
      // Unlike step one, require runs inside the lambda. The dependency is therefore looked up and
      // cast to SearchNavigation only when the screen invokes the lambda, and again on each call.
      BookingStepTwoScreen(
          destinationsNavigator,
          args.data,
          { (diScope
              .require<ExternalNavigatorLambda>()).get() as SearchNavigation }
      )
    }
  }

  public override operator fun invoke(navArgs: BookingStepTwoScreenDestinationNavArgs): Direction {
    val data_encoded = bookingStepDataNavType.serializeValue(navArgs.data)
    // Plain concatenation gives the same shape as route, for example
    // bookingsteps/booking_step_two_screen/ followed by the encoded data.
    return Direction("bookingsteps/booking_step_two_screen/" + data_encoded)
  }
}
