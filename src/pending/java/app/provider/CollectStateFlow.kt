/*
 * Turns scroll and filter state into a flow and collects it. snapshotFlow over
 * ScrollStateCheck(source) is wrapped in FilterStateFlow and ze.x_2.m. Each emission then goes to
 * a SearchFlowCollector that holds the view model and both dialog states.
 */
package app.provider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.filter.ChipFilterState
import app.flow.SearchFlowCollector
import app.review.ui.ScrollStateCheck
import app.transform.FilterStateFlow
import kotlinx.coroutines.CoroutineScope

public class CollectStateFlow(
  private val source: F.S_2,
  private val viewModel: ChipFilterState,
  private val isFiveDaysPassed: MutableState<Boolean>,
  private val showDialog: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
  public override suspend fun invoke(p1: CoroutineScope) {
    val scrollFlow = snapshotFlow(ScrollStateCheck(source))
    val flow = ze.x_2.m(FilterStateFlow(scrollFlow, viewModel))
    val collector: SearchFlowCollector = SearchFlowCollector(viewModel, isFiveDaysPassed, showDialog)
    // collect suspends until the flow ends or the calling scope is cancelled.
    flow.collect(collector)
  }
}
