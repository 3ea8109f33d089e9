package com.ramcosta.composedestinations.generated.bookingsteps.navgraphs

import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.F1_2
import app.booking.navigation.AccommodationContentScreenDestination
import app.booking.navigation.BookingStepOneScreenDestination
import app.booking.navigation.BookingStepOneScreenDestinationNavArgs
import app.booking.navigation.BookingStepTwoScreenDestination
import kotlin.text.L

/**
 * Keeps the object from being removed or renamed by code shrinking.
 */
@Keep
public object BookingStepsNavGraph :
    J9.ComposeDestination(),
    J9.NavResultBase {

    override val baseRoute = "bookingsteps/booking_steps"

    public override val startRoute: J9.ComposeDestinationMarker = BookingStepOneScreenDestination

    override val route: String = "$baseRoute${startRoute.route.L(startRoute.baseRoute)}"

    /**
     * The graph takes the start destination's arguments, so it is navigated with
     * BookingStepOneScreenDestinationNavArgs.
     */
    override val arguments: List<E3.NavArgument>
        get() = startRoute.arguments

    override val deepLinks: List<E3.NavDeepLink>
        get() = emptyList()

    override val destinations: List<J9.ComposeDestinationMarker>
        get() = listOf(
            AccommodationContentScreenDestination,
            BookingStepOneScreenDestination,
            BookingStepTwoScreenDestination
        )

    override val nestedNavGraphs: List<J9.NavResultBase>
        get() = emptyList()

    override val defaultTransitions: J9.DestinationRegistrar? = null

    /**
     * The start destination's route is built from navArgs, then prefixed with this graph's base
     * route.
     */
    public override operator fun invoke(navArgs: BookingStepOneScreenDestinationNavArgs): J9.NavRoute {
        return F1_2.d("$baseRoute${startRoute((navArgs)).route.L(startRoute.baseRoute)}")
    }

    public override fun toString(): String {
        return "BookingStepsNavGraph"
    }

    public override fun argsFrom(bundle: android.os.Bundle?): BookingStepOneScreenDestinationNavArgs? {
        // The cast holds only while startRoute is BookingStepOneScreenDestination; changing the
        // start destination means changing this args type too.
        return startRoute.argsFrom(bundle) as BookingStepOneScreenDestinationNavArgs?
    }

    public override fun argsFrom(savedStateHandle: androidx.lifecycle.SavedStateHandle): BookingStepOneScreenDestinationNavArgs {
        return startRoute.argsFrom(savedStateHandle) as BookingStepOneScreenDestinationNavArgs
    }
}
