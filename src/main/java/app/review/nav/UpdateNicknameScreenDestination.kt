package app.review.nav

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.nickname.UpdateNicknameScreen
import app.review.edit.NickNameArgs
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * The nickname editor of the review graph, written from its callers: ReviewNavGraph (where the
 * decompiled list named it ReviewRootDestination, after SNSListReorder) and NavigatorCallback,
 * which opens it with NickNameArgs(""). It sends the new nickname back as its result.
 */
object UpdateNicknameScreenDestination : BaseRoute(), TypedDestinationSpec<NickNameArgs> {

    override val baseRoute: String = "review/update_nickname_screen"

    override val route: String = "$baseRoute/{initialValue}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("initialValue") { type = NavType.StringType })

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    // An empty value is written as the escaped empty marker, as in the other destinations
    override fun invoke(navArgs: NickNameArgs): Direction = Direction(
        "$baseRoute/" + (if (navArgs.initialValue.isEmpty()) "%02%03" else android.net.Uri.encode(navArgs.initialValue))
    )

    override fun argsFrom(bundle: Bundle?) = NickNameArgs(
        bundle?.getString("initialValue")?.let { if (it == "\u0002\u0003") "" else it }
            ?: throw RuntimeException("'initialValue' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NickNameArgs(
        savedStateHandle.get<String>("initialValue")?.let { if (it == "\u0002\u0003") "" else it }
            ?: throw RuntimeException("'initialValue' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<NickNameArgs>.Content() {
        UpdateNicknameScreen(resultBackNavigator<String>(), navArgs)
    }

    override fun toString(): String = "UpdateNicknameScreenDestination"
}
