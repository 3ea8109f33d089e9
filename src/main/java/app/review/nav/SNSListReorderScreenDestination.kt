/*
 * Builds the navigation destination for reordering SNS links. Its typed args class is
 * EditProfileReorderSnsNavArgs, whose initialList field holds an SNSNavArgs serialized through a
 * KtxSerializableNavType. buildRoute writes that value into the single route segment, or writes a
 * null marker when the value is null. The argsFrom overloads decode the value back from
 * saved-state bytes or from a Bundle and throw when it is absent. Content passes the args straight
 * to SNSListReorderScreen along with a back navigator that returns a List of ReviewProfileSns.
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
import app.review.edit.EditProfileReorderSnsNavArgs
import app.review.edit.SNSNavArgs
import navtype.KtxSerializableNavType
import review.responses.ReviewProfileSns
import editprofile.SNSListReorderScreen
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.scope.resultBackNavigator

/**
 * It serializes SNSNavArgs, which is a different class from the SnsNavArgs handled by
 * SNSLinkListScreenDestination; the two nav types cannot stand in for each other.
 */
private val snsNavArgs2NavType = KtxSerializableNavType(SNSNavArgs.serializer())

object SNSListReorderScreenDestination :
    BaseRoute(),
    TypedDestinationSpec<EditProfileReorderSnsNavArgs> {
    public override val baseRoute: String = "review/s_n_s_list_reorder_screen"

    // The placeholder "initialList" must equal the navArgument name and the keys read in both
    // argsFrom overloads.
    public override val route: String = "$baseRoute/{initialList}"

    public override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    public override fun DestinationScope<EditProfileReorderSnsNavArgs>.Content() {
        // The back result goes under the key of this destination and the List result class (compose-destinations
        // 1.10.2 takes no result nav type), the key SNSLinkListScreen's reorder recipient reads.
        SNSListReorderScreen(
            navArgs = navArgs,
            resultNavigator = resultBackNavigator<List<ReviewProfileSns>>(),
        )
    }

    public override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    public override val arguments: List<NamedNavArgument>
        get() = listOf<NamedNavArgument>(
            navArgument("initialList") {
                type = snsNavArgs2NavType
            }
        )

    // Both ways of navigating here go through buildRoute, so null handling and serialization live
    // in one place.
    public override operator fun invoke(navArgs: EditProfileReorderSnsNavArgs): Direction = buildRoute(navArgs)

    public override fun argsFrom(savedStateHandle: SavedStateHandle): EditProfileReorderSnsNavArgs {
        // The bytes are decoded with this file's nav type; a missing key yields null and so leads
        // to the exception below.
        val bytes = savedStateHandle.get<ByteArray>("initialList")
        val initialList = if (bytes != null) {
            snsNavArgs2NavType.serializer.fromByteArray(bytes) as SNSNavArgs?
        } else {
            null
        }
        return EditProfileReorderSnsNavArgs(
            initialList = initialList ?: throw RuntimeException(
                        "'initialList' argument is mandatory, but was not present!",
                    )
        )
    }

    // The cast applies to the result of let before the elvis, so a null bundle or a missing key
    // ends in the exception.
    public override fun argsFrom(bundle: Bundle?): EditProfileReorderSnsNavArgs {
        return EditProfileReorderSnsNavArgs(
            initialList = bundle?.let { snsNavArgs2NavType.get(it, "initialList") } as SNSNavArgs? ?: throw RuntimeException(
                        "'initialList' argument is mandatory, but was not present!",
                    )
        )
    }

    public fun buildRoute(
        navArgs: EditProfileReorderSnsNavArgs,
    ): Direction {
        // The value is copied into a local so the null check below can smart-cast it for
        // serializeValue.
        val initialList = navArgs.initialList
        // %02null%03 marks a null value in the route
        val initialListArg = if (initialList == null) {
            "%02null%03"
        } else {
            // The serialized text becomes the whole final segment, the one that argsFrom later
            // decodes.
            snsNavArgs2NavType.serializeValue(initialList)
        }
        // The route has exactly one argument segment after the base route.
        return Direction("$baseRoute/" + initialListArg)
    }

    // A fixed readable name for logs and debugging.
    override fun toString(): String = "SNSListReorderScreenDestination"
}
