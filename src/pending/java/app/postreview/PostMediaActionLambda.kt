package app.postreview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

// Re-emits one of the view model's flows, mapped with the latest list; kind picks the flow.
class PostMediaActionLambda(val kind: Int, val dispatcher: ReviewPostViewModel) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Both kinds need the value to be a list; kind 0 reads primaryFlow, any other kind
        // secondaryFlow.
        when (kind) {
            0 -> {
                val list = value as List<*>
                // mapLatest cancels an unfinished mapping when a newer item arrives.
                collector.emitAll(dispatcher.primaryFlow.mapLatest(LatestListMapper(list, 0)))
            }
            else -> {
                val list = value as List<*>
                collector.emitAll(dispatcher.secondaryFlow.mapLatest(LatestListMapper(list, 1)))
            }
        }
    }
}
