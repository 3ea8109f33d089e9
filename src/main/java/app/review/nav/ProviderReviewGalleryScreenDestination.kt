/*
 * Builds the navigation destination for the provider review gallery, whose single route argument
 * is a whole ReviewMediaGalleryNavArgs object serialized through a KtxSerializableNavType. invoke
 * writes the serialized form into the route. argsFrom reads it back in one of two ways: as raw
 * bytes from a SavedStateHandle, decoded by the nav type's serializer, or through the nav type's
 * get on a Bundle. Content passes the decoded object, the destinations navigator and a
 * SearchNavigation from the dependency container to ProviderReviewGalleryScreen.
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
import app.flows.ProviderReviewGalleryScreen
import com.ramcosta.composedestinations.navigation.require
import navtype.KtxSerializableNavType
import app.review.edit.ReviewMediaGalleryNavArgs
import app.rpc.args.SearchNavigation
import androidx.navigation.NamedNavArgument

/**
 * It is internal, not private, so other code in the module can use it. Here, this single instance
 * backs the argument declaration, invoke and both argsFrom overloads.
 */
internal val reviewMediaGalleryNavArgsNavType = KtxSerializableNavType(ReviewMediaGalleryNavArgs.serializer())

object ProviderReviewGalleryScreenDestination :
    BaseRoute(),
    TypedDestinationSpec<ProviderReviewGalleryScreenDestinationNavArgs> {
    public override val baseRoute: String = "review/provider_review_gallery_screen"

    // The placeholder name must equal the navArgument name and the keys read in both argsFrom
    // overloads.
    public override val route: String = "$baseRoute/{reviewMediaGalleryNavArgs}"

    public override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    public override fun DestinationScope<ProviderReviewGalleryScreenDestinationNavArgs>.Content() {
        val dependencies = buildDependencies()
        val args: ProviderReviewGalleryScreenDestinationNavArgs = navArgs
        ProviderReviewGalleryScreen(
            reviewMediaGalleryNavArgs = args.reviewMediaGalleryNavArgs,
            navigator = destinationsNavigator,
            externalNavigator = dependencies.require<SearchNavigation>(),
        )
    }

    public override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    public override val arguments: List<NamedNavArgument>
        get() = listOf<NamedNavArgument>(
            navArgument("reviewMediaGalleryNavArgs") {
                // With a custom nav type, Navigation hands this segment to the serializer above
                // instead of a built-in type.
                type = reviewMediaGalleryNavArgsNavType
            }
        )

    public override operator fun invoke(navArgs: ProviderReviewGalleryScreenDestinationNavArgs): Direction {
        val reviewMediaGalleryNavArgs = navArgs.reviewMediaGalleryNavArgs
        // serializeValue turns the object into the route segment, and only the same nav type can
        // turn it back in argsFrom.
        return Direction("$baseRoute/" + reviewMediaGalleryNavArgsNavType.serializeValue(reviewMediaGalleryNavArgs),
        )
    }

    public override fun argsFrom(savedStateHandle: SavedStateHandle): ProviderReviewGalleryScreenDestinationNavArgs {
        // Saved state holds this argument as a ByteArray, so it is decoded with the nav type's
        // serializer; a missing key gives null and leads to the exception below.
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

    // A null bundle and a missing key both fall through to the mandatory-argument exception.
    public override fun argsFrom(bundle: Bundle?): ProviderReviewGalleryScreenDestinationNavArgs {
        return ProviderReviewGalleryScreenDestinationNavArgs(
            reviewMediaGalleryNavArgs = bundle?.let { reviewMediaGalleryNavArgsNavType.get(it, "reviewMediaGalleryNavArgs") }
                ?: throw RuntimeException(
                        "'reviewMediaGalleryNavArgs' argument is mandatory, but was not present!",
                    )
        )
    }

    // A fixed readable name for logs and debugging.
    override fun toString(): String = "ProviderReviewGalleryScreenDestination"
}
