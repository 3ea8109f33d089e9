package app.review.nav

import H9.resultRecipient
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.postreview.PostReviewScreen
import app.rpc.args.SearchNavigation
import navargs.MediaSource
import navtype.mediaSourceNavType
import navtype.resultNavType

/**
 * Its only argument is a MediaSource, stored under "navArgs".
 */
object PostReviewScreenDestination : J9.a_2(), J9.q<PostReviewScreenDestinationNavArgs> {
    @Composable
    override fun I9.c_2<PostReviewScreenDestinationNavArgs>.Content() {
        val scope = this as I9.e_2<*>
        val dependencies = scope.buildDependencies()
        val navArgs = (scope.a.value as PostReviewScreenDestinationNavArgs).navArgs
        val nav = scope.e()
        // Both casts throw ClassCastException if the container or the SearchNavigation entry has
        // another type.
        val depSearch = (dependencies as G9.c_2).e(SearchNavigation::class) as SearchNavigation
        // EditProfileScreenDestination also listens on PostSuccessClass with the same
        // resultNavType.
        val resultRecipient = resultRecipient(scope.a(), PostSuccessClass::class, resultNavType)
        PostReviewScreen(navArgs, nav, depSearch, resultRecipient)
    }

    override val route: String = "review/post_review_screen" + "/{navArgs}"
    override fun a(): com.facebook.imagepipeline.nativecode.b_2 = J9.e_2.e
    override val arguments
        get() = listOf(android.support.v4.media.session.b_2.t("navArgs") { type = mediaSourceNavType })
    override val baseRoute: String = "review/post_review_screen"
    override val deepLinks: List<Nothing> = emptyList()
    /**
     * A missing entry throws, so there is no default MediaSource.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): PostReviewScreenDestinationNavArgs {
        val bytes = savedStateHandle.get<ByteArray>("navArgs")
        val navArgs = if (bytes != null) mediaSourceNavType.serializer.a(bytes) as MediaSource? else null
        return PostReviewScreenDestinationNavArgs(navArgs ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!"))
    }
    override fun argsFrom(bundle: Bundle?): PostReviewScreenDestinationNavArgs = PostReviewScreenDestinationNavArgs(
        mediaSourceNavType.get(bundle, "navArgs") as MediaSource?
            ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!")
    )
    override operator fun invoke(navArgs: PostReviewScreenDestinationNavArgs): J9.j = invoke(navArgs)
    /**
     * This gives a fixed name instead of the default object string.
     */
    override fun toString(): String = "PostReviewScreenDestination"
}
