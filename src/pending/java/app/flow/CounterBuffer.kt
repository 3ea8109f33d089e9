/*
 * Treats a shared flow's buffer as an Int counter; reads and increments lock the instance and use
 * the same slot, so an increment's read and write stay together.
 */
package app.flow

import channels.BufferFactory
import flows.BookmarkPlanFlow
import flows.EventFlow2
import flows.FlowUtils

/** Shared flow of Int whose current value is its last replayed element. */
class CounterBuffer(replay: Int, extraCapacity: Int, bufferFactory: BufferFactory) : EventFlow2(replay, extraCapacity, bufferFactory), BookmarkPlanFlow {
    override fun getValue(): Int {
        synchronized(this) {
            val values = this.buffer!!
            // The index is size() + tail - 1; for example, head 4, tail 6 and size() 3 read slot
            // 8.
            return (FlowUtils.bufferAt((this.size() + this.tail - this.head).toInt() + this.head - 1, values) as Number).toInt()
        }
    }

    fun increment(delta: Int) {
        synchronized(this) {
            val values = this.buffer!!
            this.setValueAt((FlowUtils.bufferAt((this.size() + this.tail - this.head).toInt() + this.head - 1, values) as Number).toInt() + delta)
        }
    }
}
