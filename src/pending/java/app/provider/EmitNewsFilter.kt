/*
 * Holds a collector, and its private suspend invoke extension emits one NoneAction to it.
 */
package app.provider

import app.review.compose.NoneAction
import kotlinx.coroutines.flow.FlowCollector

internal class EmitNewsFilter(
    val collector: FlowCollector<NoneAction>,
)

private suspend fun EmitNewsFilter.invoke() {
    collector.emit(NoneAction)
}
