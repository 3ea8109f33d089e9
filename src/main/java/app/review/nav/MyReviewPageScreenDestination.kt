/*
 * Makes the user's own review page a destination whose route carries one EventTarget. invoke
 * appends the serialized target to baseRoute. argsFrom rebuilds the target from a Bundle or a
 * SavedStateHandle and throws if it is absent. Content hands the target, a SearchNavigation
 * dependency and two result recipients to MyReviewPageScreen, so this page receives results from
 * the edit-profile screen and the post-success screen.
 */
package app.review.nav

import androidx.navigation.NavType
import com.ramcosta.composedestinations.navigation.require
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.scope.resultRecipient
import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.review.ui.MyReviewPageScreen
import app.rpc.args.SearchNavigation
import navargs.EventTarget
import navtype.KtxSerializableNavType
import app.rpc.args.EditReviewSuccessResultArgs
import app.review.edit.EditReviewerProfileResult

/**
 * This one EventTarget nav type is shared by arguments, both argsFrom overloads and invoke.
 */
private val eventTargetNavType = KtxSerializableNavType(EventTarget.serializer())

object MyReviewPageScreenDestination : BaseRoute(), TypedDestinationSpec<MyReviewPageScreenDestinationNavArgs> {
    @Composable
    override fun DestinationScope<MyReviewPageScreenDestinationNavArgs>.Content() {
        val scope = this
        // Collects the dependencies available in this destination scope. The require call below
        // looks up SearchNavigation among them.
        val dependencies = buildDependencies()
        val navArgs = scope.navArgs.navArgs
        val nav = scope.destinationsNavigator
        val depSearch = dependencies.require<SearchNavigation>()
        // This is keyed by EditProfileScreenDestination, with the type that screen navigates back with.
        val resultRecipient = resultRecipient<EditProfileScreenDestination, EditReviewerProfileResult>()
        // The post-success screen sends the edit success back to this page.
        val resultRecipient2 = resultRecipient<PostSuccessScreenDestination, EditReviewSuccessResultArgs>()
        MyReviewPageScreen(nav, navArgs, depSearch, resultRecipient, resultRecipient2)
    }

    // The "{navArgs}" placeholder must match the argument name used in arguments and argsFrom.
    override val route: String = "review/my_review_page_screen" + "/{navArgs}"
    override val style: DestinationStyle = DestinationStyle.Default
    override val arguments
        get() = listOf(navArgument("navArgs") { type = eventTargetNavType })
    override val baseRoute: String = "review/my_review_page_screen"
    override val deepLinks: List<NavDeepLink> = emptyList()
    override fun argsFrom(savedStateHandle: SavedStateHandle): MyReviewPageScreenDestinationNavArgs {
        // Missing bytes become a null target, which then throws below.
        val bytes = savedStateHandle.get<ByteArray>("navArgs")
        val navArgs = if (bytes != null) eventTargetNavType.serializer.fromByteArray(bytes) else null
        return MyReviewPageScreenDestinationNavArgs(navArgs ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!"))
    }
    // A null bundle and a missing key both reach the mandatory-argument exception.
    override fun argsFrom(bundle: Bundle?): MyReviewPageScreenDestinationNavArgs = MyReviewPageScreenDestinationNavArgs(
        bundle?.let { eventTargetNavType.get(it, "navArgs") }
            ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!")
    )
    // Uses baseRoute with a "/" separator, so the result has the same shape as route, with
    // "{navArgs}" replaced by the encoded target.
    override operator fun invoke(navArgs: MyReviewPageScreenDestinationNavArgs): Direction =
        Direction("$baseRoute/" + eventTargetNavType.serializeValue(navArgs.navArgs))
    override fun toString(): String = "MyReviewPageScreenDestination"
}
