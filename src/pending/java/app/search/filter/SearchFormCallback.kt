/*
 * Wraps either a search submission or a renderer setup as a no-argument callback. The typed
 * constructor stores the search inputs and takes the mode from its caller. For modes 0 and 1,
 * invoke reads the highlighted areas and date range and submits a search, passing mode == 0 as the
 * dated flag. The other constructor always sets mode 2 and reuses the same fields for a renderer,
 * a dispatcher and five callbacks. For mode 2, invoke links the dispatcher to the renderer and
 * installs four filters on both.
 */
package app.search.filter

import app.overlay.Filter
import app.rpc.args.SearchNavigation
import cluster.ClusterRenderer
import dispatch.Dispatcher
import dispatch.DispatcherImpl
import jp.co.valvilio.travel.andro.home.ui.NavigationState
import jp.co.valvilio.travel.andro.home.ui.submitSearchByType
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import androidx.compose.runtime.x1_2
import java.time.LocalDate

internal class SearchFormCallback : () -> Unit {
    // 0: dated search, 1: undated search, anything else: renderer setup
    private val mode: Int
    /**
     * Each field holds a different type depending on which constructor ran, so every read in
     * invoke casts according to mode.
     */
    private val typeInsert: Any?
    private val searchType: Any?
    private val guests: Any?
    private val viewModel: Any?
    private val setNavState: Any?
    private val highlightedAreas: Any?
    private val selectedDateRange: Any?

    constructor(
        operationListenerExtra: ClusterRenderer?,
        messageExtra: Dispatcher?,
        setNavState: Function1<*, *>,
        guests: Function1<*, *>,
        viewModel: Function1<*, *>,
        highlightedAreas: Function1<*, *>,
        selectedDateRange: ((ClusterRenderer) -> Unit)?
    ) {
        // Mode 2 sends invoke to its else branch.
        this.mode = 2
        this.typeInsert = operationListenerExtra
        this.searchType = messageExtra
        this.setNavState = setNavState
        this.guests = guests
        this.viewModel = viewModel
        this.highlightedAreas = highlightedAreas
        this.selectedDateRange = selectedDateRange
    }

    constructor(
        navigationExtra: SearchNavigation,
        type: SearchType,
        guests: Guests,
        viewModel: SearchViewModel,
        setNavState: (navigationState: NavigationState) -> Unit,
        highlightedAreas: x1_2<List<SelectableArea>>,
        selectedDateRange: x1_2<Pair<LocalDate?, LocalDate?>>,
        mode: Int
    ) {
        this.mode = mode
        this.typeInsert = navigationExtra
        this.searchType = type
        this.guests = guests
        this.viewModel = viewModel
        this.setNavState = setNavState
        this.highlightedAreas = highlightedAreas
        this.selectedDateRange = selectedDateRange
    }

    override fun invoke() {
        when (mode) {
            // The areas and the date range pair are read through value when invoke runs, not when
            // the callback is built.
            0, 1 -> {
                (this.typeInsert as SearchNavigation).submitSearchByType(
                    this.searchType as SearchType,
                    (this.highlightedAreas as x1_2<List<SelectableArea>>).value,
                    (this.selectedDateRange as x1_2<Pair<LocalDate?, LocalDate?>>).value.first,
                    (this.selectedDateRange as x1_2<Pair<LocalDate?, LocalDate?>>).value.second,
                    this.guests as Guests,
                    mode == 0,
                    this.viewModel as SearchViewModel,
                    this.setNavState as (navigationState: NavigationState) -> Unit
                )
            }
            else -> {
                // If either the renderer or the dispatcher is null, the whole setup is skipped,
                // including the final callback.
                val renderer: ClusterRenderer = (this.typeInsert as ClusterRenderer?) ?: return
                val dispatcher: Dispatcher = (this.searchType as Dispatcher?) ?: return
                // The dispatcher is replaced only when it differs, so one that is already linked
                // is kept as it is.
                if (renderer.dispatcher != dispatcher) {
                    renderer.setDispatcher(dispatcher)
                }
                // Each Filter wraps one of the stored callbacks with its own code. In this mode,
                // setNavState, guests, viewModel and highlightedAreas hold plain callbacks rather
                // than the search inputs their names suggest.
                val clickFilter: Filter = Filter(0x04, this.setNavState as Function1<*, *>)
                renderer.clickFilter = clickFilter
                // The cast reads the renderer's dispatcher after any setDispatcher call, so the
                // filters go to the dispatcher now linked. The cast throws if that dispatcher is
                // not a DispatcherImpl.
                val dispatcherImpl: DispatcherImpl = renderer.dispatcher as DispatcherImpl
                (dispatcherImpl).clickFilter = clickFilter
                val closeFilter: Filter = Filter(0x05, this.guests as Function1<*, *>)
                renderer.closeFilter = closeFilter
                (dispatcherImpl).closeFilter = closeFilter
                val resetFilter: Filter = Filter(0x06, this.viewModel as Function1<*, *>)
                renderer.resetFilter = resetFilter
                (dispatcherImpl).resetFilter = resetFilter
                val applyFilter: Filter = Filter(0x07, this.highlightedAreas as Function1<*, *>)
                renderer.applyFilter = applyFilter
                (dispatcherImpl).applyFilter = applyFilter
                // The last callback receives the fully configured renderer, so it runs only after
                // all four filters are installed. When the callback is null it is skipped.
                val func: ((ClusterRenderer) -> Unit)? = this.selectedDateRange as ((ClusterRenderer) -> Unit)?
                if (func != null) {
                    func.invoke(renderer)
                }
            }
        }
    }
}
