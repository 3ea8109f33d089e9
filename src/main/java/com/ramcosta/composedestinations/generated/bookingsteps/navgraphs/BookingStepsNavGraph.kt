package com.ramcosta.composedestinations.generated.bookingsteps.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import app.booking.navigation.AccommodationContentScreenDestination
import app.booking.navigation.BookingStepOneScreenDestination
import app.booking.navigation.BookingStepOneScreenDestinationNavArgs
import app.booking.navigation.BookingStepTwoScreenDestination

/**
 * Keeps the object from being removed or renamed by code shrinking.
 */
@Keep
public object BookingStepsNavGraph :
    BaseRoute(),
    TypedNavGraphSpec<BookingStepOneScreenDestinationNavArgs, BookingStepOneScreenDestinationNavArgs> {

    override val baseRoute = "bookingsteps/booking_steps"

    public override val startRoute: TypedDestinationSpec<BookingStepOneScreenDestinationNavArgs> = BookingStepOneScreenDestination

    override val route: String = "$baseRoute${startRoute.route.removePrefix(startRoute.baseRoute)}"

    /**
     * The graph takes the start destination's arguments, so it is navigated with
     * BookingStepOneScreenDestinationNavArgs.
     */
    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val destinations: List<DestinationSpec<*>>
        get() = listOf(
            AccommodationContentScreenDestination,
            BookingStepOneScreenDestination,
            BookingStepTwoScreenDestination
        )

    override val nestedNavGraphs: List<NavGraphSpec>
        get() = emptyList()

    override val defaultTransitions: NavHostAnimatedDestinationStyle? = null

    /**
     * The start destination's route is built from navArgs, then prefixed with this graph's base
     * route.
     */
    public override operator fun invoke(navArgs: BookingStepOneScreenDestinationNavArgs): Direction {
        return Direction("$baseRoute${startRoute((navArgs)).route.removePrefix(startRoute.baseRoute)}")
    }

    public override fun toString(): String {
        return "BookingStepsNavGraph"
    }

    public override fun argsFrom(bundle: Bundle?): BookingStepOneScreenDestinationNavArgs {
        // The cast holds only while startRoute is BookingStepOneScreenDestination; changing the
        // start destination means changing this args type too.
        return startRoute.argsFrom(bundle) as BookingStepOneScreenDestinationNavArgs
    }

    public override fun argsFrom(savedStateHandle: SavedStateHandle): BookingStepOneScreenDestinationNavArgs {
        return startRoute.argsFrom(savedStateHandle) as BookingStepOneScreenDestinationNavArgs
    }
}
