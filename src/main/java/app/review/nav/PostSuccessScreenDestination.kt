/*
 * Builds the navigation destination for the post-success screen, whose route carries three path
 * arguments: a string page name and two booleans. invoke and buildRoute turn a
 * PostSuccessScreenDestinationNavArgs into a Direction by filling those segments in a fixed order.
 * The two argsFrom overloads read the same three keys back, from a SavedStateHandle or from a
 * Bundle, and throw when any key is absent. Content reads the parsed args and passes them to
 * PostSuccessScreen, together with a result back navigator, the destinations navigator and a
 * SearchNavigation taken from the dependency container.
 */
package app.review.nav

import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.postreview.PostSuccessScreen
import app.rpc.args.SearchNavigation
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.resultBackNavigator

object PostSuccessScreenDestination :
    BaseRoute(),
    TypedDestinationSpec<PostSuccessScreenDestinationNavArgs> {
    /**
     * Shared prefix of route and buildRoute, so changing it changes both the pattern Navigation
     * matches and every Direction built here.
     */
    public override val baseRoute: String = "review/post_success_screen"

    /**
     * The placeholder names must equal the navArgument names and the argsFrom keys, and their
     * order must match buildRoute's output; e.g. page "home", true, false gives
     * review/post_success_screen/home/true/false.
     */
    public override val route: String = "$baseRoute/{pageName}/{isFromMyReviewPage}/{useNativeMyReview}"

    public override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    public override fun DestinationScope<PostSuccessScreenDestinationNavArgs>.Content() {
        // The SearchNavigation handed to the screen below is looked up in this container.
        val dependencies = buildDependencies()
        val args: PostSuccessScreenDestinationNavArgs = navArgs
        // The flags are renamed on the way in: isFromMyReviewPage drives useResultNavigator and
        // useNativeMyReview drives useExternalNavigator.
        PostSuccessScreen(
            pageName = args.pageName,
            useResultNavigator = args.isFromMyReviewPage,
            useExternalNavigator = args.useNativeMyReview,
            resultNavigator = resultBackNavigator(),
            navigator = destinationsNavigator,
            externalNavigator = dependencies.require<SearchNavigation>(),
        )
    }

    public override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    public override val arguments: List<NamedNavArgument>
        get() = listOf<NamedNavArgument>(
            navArgument("pageName") {
                // The page name is declared as a string segment, so Navigation stores it under the
                // "pageName" key that argsFrom reads.
                type = NavType.StringType
            },
            navArgument("isFromMyReviewPage") {
                // BoolType makes Navigation parse the "true" or "false" segment into a Boolean,
                // which the as? Boolean casts in argsFrom rely on.
                type = NavType.BoolType
            },
            navArgument("useNativeMyReview") {
                type = NavType.BoolType
            }
        )

    /**
     * The parameter order differs from the data class, but the named arguments keep each value in
     * its own route segment.
     */
    public override operator fun invoke(navArgs: PostSuccessScreenDestinationNavArgs): Direction = buildRoute(
        isFromMyReviewPage = navArgs.isFromMyReviewPage,
        useNativeMyReview = navArgs.useNativeMyReview,
        pageName = navArgs.pageName,
    )

    /**
     * Any missing key, or a flag whose stored value is not a Boolean, ends in a RuntimeException
     * instead of a default value.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): PostSuccessScreenDestinationNavArgs {
        return PostSuccessScreenDestinationNavArgs(
            pageName = savedStateHandle.get<String>("pageName")
                ?: throw RuntimeException(
                    "'pageName' argument is mandatory, but was not present!",
                ),
            isFromMyReviewPage = savedStateHandle.get<Any?>("isFromMyReviewPage") as? Boolean
                ?: throw RuntimeException(
                    "'isFromMyReviewPage' argument is mandatory, but was not present!",
                ),
            useNativeMyReview = savedStateHandle.get<Any?>("useNativeMyReview") as? Boolean ?: throw RuntimeException(
                        "'useNativeMyReview' argument is mandatory, but was not present!",
                    )
        )
    }

    /**
     * With a null bundle every lookup yields null, so construction stops at the first check, on
     * pageName.
     */
    public override fun argsFrom(bundle: Bundle?): PostSuccessScreenDestinationNavArgs {
        return PostSuccessScreenDestinationNavArgs(
            pageName = bundle?.let { NavType.StringType.get(it, "pageName") as String? }
                ?: throw RuntimeException(
                    "'pageName' argument is mandatory, but was not present!",
                ),
            isFromMyReviewPage = bundle?.get("isFromMyReviewPage") as? Boolean ?: throw RuntimeException(
                    "'isFromMyReviewPage' argument is mandatory, but was not present!",
                ),
            useNativeMyReview = bundle?.get("useNativeMyReview") as? Boolean ?: throw RuntimeException(
                        "'useNativeMyReview' argument is mandatory, but was not present!",
                    )
        )
    }

    /**
     * A literal "{pageName}" value is still encoded, but behind the default marker, so that it is
     * not confused with the route's own placeholder text.
     */
    public fun buildRoute(
        isFromMyReviewPage: Boolean,
        useNativeMyReview: Boolean,
        pageName: String,
    ): Direction {
        // %02 and %03 enclose special route values: the default placeholder, an empty value and null
        val pageNameArg = if ("{pageName}" == pageName) {
            "%02def%03" + encodeForRoute(pageName)
        } else if (pageName.isEmpty()) {
            "%02%03"
        } else {
            // Ordinary names go through encodeForRoute before being placed into the path.
            encodeForRoute(pageName)
        }
        // A Boolean always renders as "true" or "false", which matches the BoolType declared for
        // this segment.
        val isFromMyReviewPageArg = isFromMyReviewPage.toString() ?: "%02null%03"
        val useNativeMyReviewArg = useNativeMyReview.toString() ?: "%02null%03"
        // The segments are joined in the same order as in route; swapping them would hand a value
        // to the wrong argument.
        return Direction(
            "$baseRoute/$pageNameArg/$isFromMyReviewPageArg/$useNativeMyReviewArg"
        )
    }

    /**
     * A fixed name, so logs show the destination rather than an object hash.
     */
    override fun toString(): String = "PostSuccessScreenDestination"
}
