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
import navtype.eventTargetNavType
import navtype.optionResultNavType
import navtype.resultNavType

/**
 * Its only argument is an EventTarget, stored under "navArgs".
 */
object MyReviewPageScreenDestination : BaseRoute(), TypedDestinationSpec<MyReviewPageScreenDestinationNavArgs> {
    @Composable
    override fun DestinationScope<MyReviewPageScreenDestinationNavArgs>.Content() {
        val scope = this
        val dependencies = buildDependencies()
        val navArgs = (scope.a.value as MyReviewPageScreenDestinationNavArgs).navArgs
        val nav = scope.e()
        // Both casts throw ClassCastException if the container or the SearchNavigation entry has
        // another type.
        val depSearch = dependencies.require<SearchNavigation>()
        // This is keyed by EditProfileScreenDestination with resultNavType, which is the type that
        // screen navigates back with.
        val resultRecipient = resultRecipient(scope.a(), EditProfileScreenDestination::class, resultNavType)
        // Unlike the other recipients, this one decodes with optionResultNavType, so whoever sends
        // to it must encode with that type.
        val resultRecipient2 = resultRecipient(scope.a(), AdultMealOptionResponse::class, optionResultNavType)
        MyReviewPageScreen(nav, navArgs, depSearch, resultRecipient, resultRecipient2)
    }

    override val route: String = "review/my_review_page_screen" + "/{navArgs}"
    override val style: DestinationStyle = DestinationStyle.Default
    override val arguments
        get() = listOf(navArgument("navArgs") { type = eventTargetNavType })
    override val baseRoute: String = "review/my_review_page_screen"
    override val deepLinks: List<NavDeepLink> = emptyList()
    /**
     * A missing entry throws, so there is no default EventTarget.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MyReviewPageScreenDestinationNavArgs {
        val bytes = savedStateHandle.get<ByteArray>("navArgs")
        val navArgs = if (bytes != null) eventTargetNavType.serializer.a(bytes) as EventTarget? else null
        return MyReviewPageScreenDestinationNavArgs(navArgs ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!"))
    }
    override fun argsFrom(bundle: Bundle?): MyReviewPageScreenDestinationNavArgs = MyReviewPageScreenDestinationNavArgs(
        eventTargetNavType.get(bundle, "navArgs") as EventTarget?
            ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!")
    )
    override operator fun invoke(navArgs: MyReviewPageScreenDestinationNavArgs): Direction = invoke(navArgs)
    override fun toString(): String = "MyReviewPageScreenDestination"
}
