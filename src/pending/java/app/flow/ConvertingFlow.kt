/*
 * Adapts an untyped source into a Flow by picking, per kind, how collection proceeds. It can run a
 * stored suspend transform in a new coroutine scope, forward another flow's items through a
 * wrapping collector, or emit the elements of a List, Sequence or Array, or else the source
 * itself. The source is cast only when collect runs, so a source of the wrong type for its kind
 * fails with ClassCastException at collection, not at construction. Nothing is cached, so each
 * collect call starts over from the source.
 */
package app.flow

import app.di.ContentLambdaSource2
import app.flow.search.Collector
import app.futures.FlowWrapper
import app.provider.SearchFlowMapper
import app.reservation2.MappingCollector
import app.search.filter.MappedFlow
import app.search.filter.SwitchingFlow
import app.search.filter2.FlowTransformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// kind selects how source is turned into emissions for the collector.
internal class ConvertingFlow(
    private val source: Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // coroutineScope gives the transform a scope whose child coroutines must all finish
            // before collect returns.
            0 -> coroutineScope {
                TransformCollectLambda(
                    source as suspend (CoroutineScope, FlowCollector<Any?>) -> Unit,
                    collector,
                )(this)
            }
            // Kinds 1 to 18 pair a source type with a wrapping collector. The number given to each
            // wrapper is passed on unchanged and is not this kind; for example, kind 1 passes 2.
            1 -> (source as Flow<Any?>).collect(Collector(collector, 2))
            2 -> (source as FlowWrapper<Any?, Any>).collect(Collector(collector, 3))
            3 -> (source as MappedFlow<Any?, Any?>).collect(Collector(collector, 22))
            4 -> (source as Flow<Any?>).collect(FlowTransformer(collector, 5))
            5 -> (source as SwitchingFlow<Any?, Any?>).collect(FlowTransformer(collector, 8))
            6 -> (source as Flow<Any?>).collect(FlowTransformer(collector, 11))
            7 -> (source as ContentLambdaSource2<Any?, Any?>).collect(FlowTransformer(collector, 19))
            8 -> (source as ContentLambdaSource2<Any?, Any?>).collect(FlowTransformer(collector, 21))
            9 -> (source as ContentLambdaSource2<Any?, Any?>).collect(FlowTransformer(collector, 23))
            10 -> (source as ContentLambdaSource2<Any?, Any?>).collect(FlowTransformer(collector, 25))
            11 -> (source as Flow<Any?>).collect(FlowTransformer(collector, 27))
            // Kind 12 nests another ConvertingFlow, so that flow's own kind decides what reaches
            // the SearchFlowMapper.
            12 -> (source as ConvertingFlow).collect(SearchFlowMapper(collector, 3))
            13 -> (source as Flow<Any?>).collect(SearchFlowMapper(collector, 6))
            14 -> (source as MappedFlow<Any?, Any?>).collect(SearchFlowMapper(collector, 21))
            15 -> (source as ContentLambdaSource2<Any?, Any?>).collect(SearchFlowMapper(collector, 24))
            16 -> (source as MappedFlow<Any?, Any?>).collect(SearchFlowMapper(collector, 26))
            17 -> (source as ContentLambdaSource2<Any?, Any?>).collect(MappingCollector(collector, 2))
            18 -> (source as ContentLambdaSource2<Any?, Any?>).collect(MappingCollector(collector, 3))
            // Kinds 19 to 21 emit elements in iteration order with one suspending emit each, so an
            // empty container emits nothing.
            19 -> for (item in source as List<Any?>) collector.emit(item)
            20 -> for (item in source as Sequence<Any?>) collector.emit(item)
            // Any kind below 0 or above 21 emits source once as a single value, even when it is
            // null.
            21 -> for (item in source as Array<Any?>) collector.emit(item)
            else -> collector.emit(source)
        }
    }
}
