/*
 * Adapts a one-argument UI callback. invoke casts its argument to the type the selector expects,
 * optionally wraps, unwraps or logs it, and hands the result to onEvent. Selectors 0 to 25 return
 * Unit, while any other selector builds a player view from a Context and returns that view. A null
 * or mismatched argument makes the cast throw before onEvent is reached.
 */
package app.ui.dispatch

import android.content.Context
import android.net.Uri
import androidx.compose.ui.layout.LayoutCoordinates
import app.remoteconfig.ClearAction
import app.map.HotelClusterItem
import app.provider.LabelItem
import app.provider.Marker
import provider.data.ProviderHistory
import provider.data.ProviderPlan
import app.rpc.args.GuestSelectionResultArgs
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.ClickEvent
import jp.co.valvilio.travel.andro.design.foundation.video.createPlayerView
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import player.NavigateEvent

/**
 * Single-argument callback that forwards its argument, or a value derived from it, to [onEvent];
 * [selector] picks the variant.
 */
class EventForwarder(
    val selector: Int,
    val onEvent: (Any?) -> Unit
) : (Any?) -> Any? {

    /**
     * Each cast also acts as a type check. Branches that forward p1 unchanged differ only in the
     * type they check, so several of them behave alike.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                // Wraps the string in a ClearAction, so onEvent receives the action rather than
                // the bare string.
                onEvent(ClearAction(p1 as String))
                return Unit
            }
            1 -> {
                // Wraps the argument in a NavigateEvent before forwarding it.
                onEvent(NavigateEvent(p1 as E3.X_2))
                return Unit
            }
            2 -> {
                onEvent(p1 as Int)
                return Unit
            }
            3 -> {
                onEvent(p1 as Int)
                return Unit
            }
            4 -> {
                onEvent(p1 as BaseFilter.Filter.Standalone)
                return Unit
            }
            5 -> {
                // Forwards only the guests taken from the result arguments, not the whole result
                // object.
                onEvent((p1 as GuestSelectionResultArgs).guests)
                return Unit
            }
            6 -> {
                val prompt = p1 as String
                // The click event is logged before forwarding, so it is recorded even if onEvent
                // throws.
                AnalyticsManager.log(ClickEvent("TOP2_ai_entry_click"))
                onEvent(prompt)
                return Unit
            }
            7 -> {
                onEvent(p1 as List<*>)
                return Unit
            }
            8 -> {
                // A null Uri is dropped without calling onEvent. A non-null Uri is sent as a
                // one-element list, the same list shape branch 7 forwards.
                val uri = p1 as Uri?
                uri?.let { onEvent(listOf(it)) }
                return Unit
            }
            9 -> {
                onEvent(p1 as Int)
                return Unit
            }
            10 -> {
                onEvent(p1 as Int)
                return Unit
            }
            11 -> {
                // Sends the height, in pixels, of the laid-out node, read from its IntSize.
                onEvent((p1 as LayoutCoordinates).size.height)
                return Unit
            }
            12 -> {
                onEvent(p1 as ProviderDetailOverViewSubTabBar)
                return Unit
            }
            13 -> {
                onEvent(p1 as Boolean)
                return Unit
            }
            14 -> {
                // Unwraps the cluster item two levels down to the provider it shows.
                onEvent((p1 as HotelClusterItem).providerToShow.provider)
                return Unit
            }
            15 -> {
                onEvent(p1 as Provider)
                return Unit
            }
            16 -> {
                onEvent(p1 as ProviderHistory)
                return Unit
            }
            17 -> {
                onEvent(p1 as Marker)
                return Unit
            }
            18 -> {
                onEvent(p1 as LabelItem)
                return Unit
            }
            19 -> {
                onEvent(p1 as ProviderPlan)
                return Unit
            }
            20 -> {
                onEvent(p1 as ProviderRoom)
                return Unit
            }
            21 -> {
                onEvent(p1 as String)
                return Unit
            }
            22 -> {
                onEvent(p1 as YadoNewsListItem)
                return Unit
            }
            23 -> {
                onEvent(p1 as String)
                return Unit
            }
            24 -> {
                onEvent(p1 as YadoNewsListItem)
                return Unit
            }
            25 -> {
                onEvent(p1 as YadoNewsListItem)
                return Unit
            }

            else -> return createPlayerView(p1 as Context, onEvent)
        }
    }
}
