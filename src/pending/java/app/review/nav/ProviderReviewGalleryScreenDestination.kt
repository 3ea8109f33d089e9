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
import app.flows.ProviderReviewGalleryScreen
import app.review.edit.ReviewMediaGalleryNavArgs
import app.rpc.args.SearchNavigation
import app.state.reviewMediaGalleryNavArgsNavType
import navigation.NamedArgument
import routing.encodeIfNecessary

/**
 * Destination that carries one serialized ReviewMediaGalleryNavArgs as its only route segment.
 */
object ProviderReviewGalleryScreenDestination :
    BaseRoute(),
    TypedDestinationSpec<ProviderReviewGalleryScreenDestinationNavArgs> {
    public override val baseRoute: String = "review/provider_review_gallery_screen"

    /**
     * The placeholder name must equal the key used in arguments and in both argsFrom overloads.
     */
    public override val route: String = "$baseRoute/{reviewMediaGalleryNavArgs}"

    public override val destinationStyle: DestinationStyle
        get() = DestinationStyle.SIMPLE

    @Composable
    public override fun DestinationScope<ProviderReviewGalleryScreenDestinationNavArgs>.Content() {
        // The cast below throws if no SearchNavigation is supplied.
        val dependencies = buildDependencies()
        val args: ProviderReviewGalleryScreenDestinationNavArgs = navArgs
        ProviderReviewGalleryScreen(
            navArgs = args.reviewMediaGalleryNavArgs,
            navigator = navigator,
            searchNavigation = dependencies.get(SearchNavigation::class) as SearchNavigation,
        )
    }

    public override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    public override val arguments: List<NamedArgument>
        get() = listOf<NamedArgument>(
            navArgument("reviewMediaGalleryNavArgs") {
                it.type = reviewMediaGalleryNavArgsNavType
            }
        )

    /**
     * The nav type's serializer turns the value into a route string. It is encoded and then joined
     * after baseRoute and its trailing slash.
     */
    public override operator fun invoke(navArgs: ProviderReviewGalleryScreenDestinationNavArgs): Direction {
        val reviewMediaGalleryNavArgs = navArgs.reviewMediaGalleryNavArgs
        return Direction("$baseRoute/" + reviewMediaGalleryNavArgsNavType.serializer.toRouteString(reviewMediaGalleryNavArgs).encodeIfNecessary(),
        )
    }

    /**
     * This argument is held as a ByteArray here. Missing bytes, or bytes that decode to null, end
     * in the mandatory-argument exception. A decoded value of another type fails the cast instead.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): ProviderReviewGalleryScreenDestinationNavArgs {
        val bytes = savedStateHandle.get<ByteArray>("reviewMediaGalleryNavArgs")
        val reviewMediaGalleryNavArgs = if (bytes != null) {
            reviewMediaGalleryNavArgsNavType.serializer.fromByteArray(bytes) as ReviewMediaGalleryNavArgs?
        } else {
            null
        }
        return ProviderReviewGalleryScreenDestinationNavArgs(
            reviewMediaGalleryNavArgs = reviewMediaGalleryNavArgs ?: throw RuntimeException(
                        "'reviewMediaGalleryNavArgs' argument is mandatory, but was not present!",
                    )
        )
    }

    /**
     * Reading is delegated to the nav type, which is handed the bundle even when it is null. A
     * null result throws.
     */
    public override fun argsFrom(bundle: Bundle?): ProviderReviewGalleryScreenDestinationNavArgs {
        return ProviderReviewGalleryScreenDestinationNavArgs(
            reviewMediaGalleryNavArgs = reviewMediaGalleryNavArgsNavType.get(bundle, "reviewMediaGalleryNavArgs") as ReviewMediaGalleryNavArgs?
                ?: throw RuntimeException(
                        "'reviewMediaGalleryNavArgs' argument is mandatory, but was not present!",
                    )
        )
    }

    override fun toString(): String = "ProviderReviewGalleryScreenDestination"
}
