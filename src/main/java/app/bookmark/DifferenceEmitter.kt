/*
 * Emits the first integer minus the second into the given flow collector, once per call.
 */
package app.bookmark

import kotlinx.coroutines.flow.FlowCollector

/**
 * 2つのIntの差分を出力する。
 */
class DifferenceEmitter {
    suspend operator fun invoke(collector: FlowCollector<Int>, a: Int, b: Int) {
        collector.emit(a - b)
    }
}
