/*
 * Runs the suspending transform on each value and emits its result.
 */
package app.reservation2

import ze.m_2

class EmitTransformed(private val transform: suspend (Any?) -> Any?) {
    suspend operator fun invoke(collector: m_2<Any?>, value: Any?) {
        collector.emit(transform(value))
    }
}
