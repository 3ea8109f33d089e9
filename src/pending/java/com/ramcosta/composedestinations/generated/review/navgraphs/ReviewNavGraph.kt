package com.ramcosta.composedestinations.generated.review.navgraphs

import E3.D_2
import E3.g_2
import J9.a_2
import J9.c_2
import J9.j
import J9.q
import J9.r_2
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.internal.measurement.F1_2
import app.review.nav.EditProfileScreenDestination
import app.review.nav.EditProfileTextScreenDestination
import app.review.nav.MyReviewPageScreenDestination
import app.review.nav.MyReviewPageScreenDestinationNavArgs
import app.review.nav.PostSuccessScreenDestination
import app.review.nav.ReviewRootDestination
import app.review.nav.SNSLinkListScreenDestination
import app.review.nav.SNSListReorderScreenDestination

@Keep
internal object ReviewNavGraph : a_2(), r_2 {

    override val defaultTransitions: c_2? = null

    override val baseRoute: String = "review/review"

    /**
     * Typed as q rather than a narrower type, so both argsFrom overloads must cast the result.
     */
    override val startRoute: q = MyReviewPageScreenDestination

    // Graph route is the base route followed by the start destination's argument part
    override val route: String = I3.a_2.k(
        baseRoute, MyReviewPageScreenDestination.route.L(MyReviewPageScreenDestination.baseRoute)
    )

    override val destinations: List<q> = listOf(
        EditProfileScreenDestination,
        EditProfileTextScreenDestination,
        MyReviewPageScreenDestination,
        PostSuccessScreenDestination,
        SNSLinkListScreenDestination,
        SNSListReorderScreenDestination,
        ReviewRootDestination
    )

    override val nestedNavGraphs: List<r_2> = listOf(
    )

    /**
     * The graph reuses the start destination's arguments, so entering it needs the same values
     * MyReviewPageScreenDestination needs.
     */
    override val arguments: List<g_2> = MyReviewPageScreenDestination.arguments
    override val deepLinks: List<D_2> = listOf(
    )

    /**
     * Builds the start destination's route from navArgs, passes it through L with the start base
     * route, then puts the graph's baseRoute in front.
     */
    override fun invoke(navArgs: MyReviewPageScreenDestinationNavArgs): j =
        F1_2.d(baseRoute + startRoute.invoke(navArgs).route.L(startRoute.baseRoute))

    /**
     * The cast throws ClassCastException if startRoute returns another args type; the same holds
     * for the overload below.
     */
    override fun argsFrom(bundle: Bundle?): MyReviewPageScreenDestinationNavArgs =
        startRoute.argsFrom(bundle) as MyReviewPageScreenDestinationNavArgs

    override fun argsFrom(savedStateHandle: SavedStateHandle): MyReviewPageScreenDestinationNavArgs =
        startRoute.argsFrom(savedStateHandle) as MyReviewPageScreenDestinationNavArgs

    override fun toString(): String = "ReviewNavGraph"
}
