/*
 * Defines the review-posting destination, whose route carries one MediaSource encoded by the
 * imported mediaSourceNavType. invoke appends the encoded source to baseRoute. argsFrom reads the
 * source back, either by decoding bytes from a SavedStateHandle or from a Bundle through the
 * imported get extension, and throws when it is missing. Content passes the source, the navigator,
 * a SearchNavigation dependency and a nickname result recipient to PostReviewScreen.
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
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.postreview.PostReviewScreen
import app.rpc.args.SearchNavigation
import navargs.MediaSource
import navtype.get
import navtype.mediaSourceNavType

object PostReviewScreenDestination : BaseRoute(), TypedDestinationSpec<PostReviewScreenDestinationNavArgs> {
    @Composable
    override fun DestinationScope<PostReviewScreenDestinationNavArgs>.Content() {
        val scope = this
        val dependencies = buildDependencies()
        val navArgs = scope.navArgs.navArgs
        val nav = scope.destinationsNavigator
        // Fetched from the dependencies built just above, the same way
        // MyReviewPageScreenDestination obtains its SearchNavigation.
        val depSearch = dependencies.require<SearchNavigation>()
        // EditProfileScreenDestination also listens on PostSuccessClass with the same
        // resultNavType.
        // (The recipient is keyed by the nickname screen, which sends the chosen nickname back.)
        val resultRecipient = resultRecipient<UpdateNicknameScreenDestination, String>()
        PostReviewScreen(navArgs, nav, depSearch, resultRecipient)
    }

    override val route: String = "review/post_review_screen" + "/{navArgs}"
    override val style: DestinationStyle = DestinationStyle.Default
    override val arguments
        get() = listOf(navArgument("navArgs") { type = mediaSourceNavType })
    override val baseRoute: String = "review/post_review_screen"
    override val deepLinks: List<NavDeepLink> = emptyList()
    override fun argsFrom(savedStateHandle: SavedStateHandle): PostReviewScreenDestinationNavArgs {
        val bytes = savedStateHandle.get<ByteArray>("navArgs")
        // Null bytes from a missing key become a null source, which then throws below.
        val navArgs = if (bytes != null) mediaSourceNavType.serializer.fromByteArray(bytes) else null
        return PostReviewScreenDestinationNavArgs(navArgs ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!"))
    }
    override fun argsFrom(bundle: Bundle?): PostReviewScreenDestinationNavArgs = PostReviewScreenDestinationNavArgs(
        mediaSourceNavType.get(bundle, "navArgs") as MediaSource?
            ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!")
    )
    /**
     * The result has the same shape as route, with "{navArgs}" replaced by the encoded source.
     */
    override operator fun invoke(navArgs: PostReviewScreenDestinationNavArgs): Direction =
        Direction("$baseRoute/" + mediaSourceNavType.serializeValue(navArgs.navArgs))
    override fun toString(): String = "PostReviewScreenDestination"
}
