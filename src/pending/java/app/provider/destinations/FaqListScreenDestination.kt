package app.provider.destinations

import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import app.faq.FaqListScreen
import app.navigation.encoding.asNavArg
import app.provider.navtype.faqArgsAdapter
import app.rpc.args.FaqList
import app.rpc.args.SearchNavigation
import app.util.PayloadUtil

object FaqListScreenDestination : BaseRoute(), ComposeDestinationMarker {

    /**
     * The "{faqList}" placeholder must match the argument name in getArguments and the key read in
     * argsFrom.
     */
    private val route = PayloadUtil.buildRouteString("provider/faq_list_screen", "/{faqList}")

    override fun getRoute() = route

    override fun getBaseRoute() = "provider/faq_list_screen"

    /**
     * Unlike the bundle path, this takes the saved value as it is, without any adapter decoding.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Any {
        return FaqList(
            faqList = savedStateHandle.get("faqList")
                ?: throw RuntimeException("'faqList' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(bundle: Bundle): Any {
        return FaqList(
            faqList = faqArgsAdapter.get(bundle, "faqList")
                ?: throw RuntimeException("'faqList' argument is mandatory, but was not present!")
        )
    }

    override fun getArguments() = listOf(
        navArgument("faqList") { type = faqArgsAdapter
        }
    )

    override fun getDeepLinks() = listOf<NavDeepLink>()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val composeScopeImpl = this
        val di = composeScopeImpl.buildDependencies()
        val controller = composeScopeImpl.navigator()
        val props = composeScopeImpl.args.value as FaqList
        // SearchNavigation comes from the dependency container, and the cast throws if it resolves
        // to another type.
        val dispatchFn = di.require<SearchNavigation>()
        FaqListScreen(controller = controller, faqList = props, onSearchPressed = dispatchFn)
    }

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Each item is encoded on its own by the adapter and then wrapped as a list. An empty list
     * gives "[]" and is not treated as null.
     */
    override fun invoke(navArgs: Any): Direction {
        val faqList = (navArgs as FaqList).faqList
        val listAdapter = faqArgsAdapter
        // The list is sent as "[item%2Citem...]"
        val encoded = if (faqList == null) {
            "%02null%03"
        } else {
            ("[" + faqList.joinToString("%2C") { listAdapter.encodeItem(it) } + "]").asNavArg()
        }
        return Direction("provider/faq_list_screen/" + encoded)
    }

    override fun toString() = "FaqListScreenDestination"
}
