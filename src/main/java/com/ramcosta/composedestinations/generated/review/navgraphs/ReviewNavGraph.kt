/*
 * Declares the review navigation graph, whose start screen takes
 * MyReviewPageScreenDestinationNavArgs, so the graph itself needs those arguments to be opened.
 * The graph's route and argument list are taken from the start destination. invoke turns a set of
 * args into a Direction by putting the start destination's argument part after the graph's own
 * base route. Both argsFrom overloads hand the reading of arguments to the start destination.
 */
package com.ramcosta.composedestinations.generated.review.navgraphs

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
import app.review.nav.EditProfileScreenDestination
import app.review.nav.EditProfileTextScreenDestination
import app.review.nav.MyReviewPageScreenDestination
import app.review.nav.MyReviewPageScreenDestinationNavArgs
import app.review.nav.PostSuccessScreenDestination
import app.review.nav.UpdateNicknameScreenDestination
import app.review.nav.SNSLinkListScreenDestination
import app.review.nav.SNSListReorderScreenDestination

@Keep
internal object ReviewNavGraph : BaseRoute(), TypedNavGraphSpec<MyReviewPageScreenDestinationNavArgs, MyReviewPageScreenDestinationNavArgs> {

    override val defaultTransitions: NavHostAnimatedDestinationStyle? = null

    /**
     * This is only the fixed prefix; the full route with its argument part is built from it below.
     */
    override val baseRoute: String = "review/review"

    /**
     * Typed by the start destination's arguments; both argsFrom overloads still cast the result.
     */
    override val startRoute: TypedDestinationSpec<MyReviewPageScreenDestinationNavArgs> = MyReviewPageScreenDestination

    // Graph route is the base route followed by the start destination's argument part
    override val route: String =
        baseRoute + MyReviewPageScreenDestination.route.removePrefix(MyReviewPageScreenDestination.baseRoute)

    override val destinations: List<DestinationSpec<*>> = listOf(
        EditProfileScreenDestination,
        EditProfileTextScreenDestination,
        MyReviewPageScreenDestination,
        PostSuccessScreenDestination,
        SNSLinkListScreenDestination,
        SNSListReorderScreenDestination,
        UpdateNicknameScreenDestination
    )

    override val nestedNavGraphs: List<NavGraphSpec> = listOf(
    )

    /**
     * Reuses the start destination's arguments so that the graph route declares the same named
     * arguments.
     */
    override val arguments: List<NamedNavArgument> = MyReviewPageScreenDestination.arguments
    override val deepLinks: List<NavDeepLink> = listOf(
    )

    /**
     * This uses the same prefix swap as route. For example, if the start destination gives route
     * "my_review/7" with baseRoute "my_review", the direction is "review/review/7". Keeping this
     * and route in step lets the direction match the graph's route pattern.
     */
    override fun invoke(navArgs: MyReviewPageScreenDestinationNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    /**
     * The Bundle may be null; what a null bundle yields is decided by the start destination.
     */
    override fun argsFrom(bundle: Bundle?): MyReviewPageScreenDestinationNavArgs =
        startRoute.argsFrom(bundle) as MyReviewPageScreenDestinationNavArgs

    override fun argsFrom(savedStateHandle: SavedStateHandle): MyReviewPageScreenDestinationNavArgs =
        startRoute.argsFrom(savedStateHandle) as MyReviewPageScreenDestinationNavArgs

    override fun toString(): String = "ReviewNavGraph"
}
