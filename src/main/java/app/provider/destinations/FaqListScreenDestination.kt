/*
 * Describes the navigation destination for FaqListScreen, whose route carries the whole FAQ list
 * in one {faqList} segment encoded by faqArgsAdapter. invoke writes that segment directly. Both
 * argsFrom overloads decode it, copy the entries into an ArrayList and throw when nothing is
 * found. Content also resolves a SearchNavigation from the scope's dependencies and passes it to
 * the screen as its external navigator.
 */
package app.provider.destinations

import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import faq.FaqListScreen
import app.provider.navtype.faqArgsAdapter
import app.rpc.args.FaqList
import app.rpc.args.SearchNavigation

object FaqListScreenDestination : BaseRoute(), TypedDestinationSpec<FaqList> {

    /**
     * The {faqList} name must match navArgument and the keys read in argsFrom.
     */
    override val route = "provider/faq_list_screen" + "/{faqList}"

    override val baseRoute = "provider/faq_list_screen"

    /**
     * The saved state holds the entries' encoded bytes, which the adapter decodes.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): FaqList {
        return FaqList(
            faqList = faqArgsAdapter.get(savedStateHandle, "faqList")?.let(::ArrayList)
                ?: throw RuntimeException("'faqList' argument is mandatory, but was not present!")
        )
    }

    /**
     * A null bundle and a missing key both end in the exception.
     */
    override fun argsFrom(bundle: Bundle?): FaqList {
        return FaqList(
            faqList = bundle?.let { faqArgsAdapter.get(it, "faqList") }?.let(::ArrayList)
                ?: throw RuntimeException("'faqList' argument is mandatory, but was not present!")
        )
    }

    /**
     * The argument type is the same adapter that invoke uses to encode, so both directions share
     * one format.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("faqList") { type = faqArgsAdapter
        }
    )

    override val deepLinks: List<NavDeepLink> get() = listOf<NavDeepLink>()

    @Composable
    override fun DestinationScope<FaqList>.Content() {
        val composeScopeImpl = this
        // Dependencies come from the destination scope, and require expects a SearchNavigation to
        // be present among them.
        val di = composeScopeImpl.buildDependencies()
        val controller = composeScopeImpl.destinationsNavigator
        val props = composeScopeImpl.navArgs
        val dispatchFn = di.require<SearchNavigation>()
        FaqListScreen(navigator = controller, faqList = props, externalNavigator = dispatchFn)
    }

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * The entries are encoded together by the adapter; an empty list is still a list, not null.
     */
    override fun invoke(navArgs: FaqList): Direction {
        val faqList = navArgs.faqList
        val listAdapter = faqArgsAdapter
        // The path is baseRoute plus "/" plus the encoded list, the shape route expects.
        return Direction("provider/faq_list_screen/" + listAdapter.serializeValue(faqList))
    }

    override fun toString() = "FaqListScreenDestination"
}
