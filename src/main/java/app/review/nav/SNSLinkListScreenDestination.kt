/*
 * Builds the navigation destination for the SNS link list screen, whose one route argument,
 * navArgs, is an SnsNavArgs serialized through a file-private KtxSerializableNavType. invoke
 * delegates to buildRoute, which writes the serialized value into the route. The two argsFrom
 * overloads rebuild that value from saved-state bytes or from a Bundle and throw when it is
 * absent. Content wires the screen to a back navigator and to result recipients for two other
 * destinations, so results sent back from those screens arrive here.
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
import app.review.edit.SnsNavArgs
import navtype.KtxSerializableNavType
import editprofile.SNSLinkListScreen
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.resultBackNavigator

/**
 * It is private to this file. SNSListReorderScreenDestination declares its own nav type for a
 * different argument class.
 */
private val snsNavArgsNavType = KtxSerializableNavType(SnsNavArgs.serializer())

object SNSLinkListScreenDestination :
    BaseRoute(),
    TypedDestinationSpec<SNSLinkListScreenDestinationNavArgs> {
    public override val baseRoute: String = "review/s_n_s_link_list_screen"

    // The placeholder "navArgs" must equal the navArgument name and the keys read in argsFrom.
    public override val route: String = "$baseRoute/{navArgs}"

    public override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    public override fun DestinationScope<SNSLinkListScreenDestinationNavArgs>.Content() {
        val args: SNSLinkListScreenDestinationNavArgs = navArgs
        // The back navigator sends Success; the recipients take EditProfileTextScreenDestination's
        // Success and SNSListReorderScreenDestination's link list.
        SNSLinkListScreen(
            navArgs = args.navArgs,
            navigator = destinationsNavigator,
            resultNavigator = resultBackNavigator(),
            editTextResultRecipient = resultRecipient<EditProfileTextScreenDestination, app.review.edit.EditReviewerProfileResult>(),
            snsReorderResultRecipient = resultRecipient<SNSListReorderScreenDestination, List<review.responses.ReviewProfileSns>>(),
        )
    }

    public override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    public override val arguments: List<NamedNavArgument>
        get() = listOf<NamedNavArgument>(
            navArgument("navArgs") {
                type = snsNavArgsNavType
            }
        )

    // Both ways of navigating here go through buildRoute, so the route format is defined in one
    // place.
    public override operator fun invoke(navArgs: SNSLinkListScreenDestinationNavArgs): Direction = buildRoute(navArgs)

    public override fun argsFrom(savedStateHandle: SavedStateHandle): SNSLinkListScreenDestinationNavArgs {
        // The bytes are decoded with the same nav type that serialized them; a missing key gives
        // null and leads to the exception below.
        val bytes = savedStateHandle.get<ByteArray>("navArgs")
        val navArgs = if (bytes != null) {
            snsNavArgsNavType.serializer.fromByteArray(bytes) as SnsNavArgs?
        } else {
            null
        }
        return SNSLinkListScreenDestinationNavArgs(
            navArgs = navArgs ?: throw RuntimeException(
                        "'navArgs' argument is mandatory, but was not present!",
                    )
        )
    }

    // The cast applies to the result of let before the elvis, so a null bundle or a missing key
    // still reaches the exception.
    public override fun argsFrom(bundle: Bundle?): SNSLinkListScreenDestinationNavArgs {
        return SNSLinkListScreenDestinationNavArgs(
            navArgs = bundle?.let { snsNavArgsNavType.get(it, "navArgs") } as SnsNavArgs? ?: throw RuntimeException(
                        "'navArgs' argument is mandatory, but was not present!",
                    )
        )
    }

    // Only the wrapped SnsNavArgs is serialized; the wrapper class itself never appears in the
    // route.
    public fun buildRoute(
        navArgs: SNSLinkListScreenDestinationNavArgs,
    ): Direction {
        val navArgsArg = snsNavArgsNavType.serializeValue(navArgs.navArgs)
        return Direction("$baseRoute/" + navArgsArg)
    }

    // A fixed readable name for logs and debugging.
    override fun toString(): String = "SNSLinkListScreenDestination"
}
