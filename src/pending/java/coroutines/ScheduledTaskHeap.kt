/*
 * Array-backed binary min-heap of DefaultSurfaceContent nodes, ordered by their comparison
 * operators. Each node stores its own slot index and its owning queue, so it can be removed from
 * any position. push places a node in the last slot and sifts it up. removeAt swaps the target
 * with the last element, restores order by sifting up or down, and detaches it. The size lives in
 * an atomic field but is changed with separate get and set calls.
 */
package coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import runtime.DefaultSurfaceContent
import runtime.ScheduledTaskQueue

open class ScheduledTaskHeap {
    /**
     * Count of filled slots; slots 0 until size hold the nodes.
     */
    @Volatile private var `_size$volatile` = 0

    companion object {
        @JvmField
        val SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ScheduledTaskHeap::class.java, "_size\$volatile")
    }

    /**
     * Binary min-heap of nodes; each node keeps its own index in it.
     */
    var heap: Array<DefaultSurfaceContent?>? = null

    fun push(node: DefaultSurfaceContent) {
        // Casts itself to ScheduledTaskQueue, so an instance that is not one fails here.
        node.setOwner(this as ScheduledTaskQueue)
        val heap = heap.let {
            when {
                // Starts with 4 slots and doubles when full: at size 4 the array is copied to
                // length 8.
                it == null -> arrayOfNulls<DefaultSurfaceContent>(4).also { array -> this.heap = array }
                SIZE_UPDATER.get(this) < it.size -> it
                else -> it.copyOf(SIZE_UPDATER.get(this) * 2).also { array -> this.heap = array }
            }
        }
        heap[SIZE_UPDATER.get(this)] = node
        node.index = SIZE_UPDATER.get(this)
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) + 1)
        siftUp(SIZE_UPDATER.get(this) - 1)
    }

    fun removeAt(index: Int): DefaultSurfaceContent {
        val heap = heap!!
        // After the decrement, size is the index of the last element. Example: with size 5,
        // removeAt(1) swaps slots 1 and 4, then sifts slot 1.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1)
        loop@do {
            if (index < SIZE_UPDATER.get(this)) {
                swap(index, SIZE_UPDATER.get(this))
                val parentIndex = (index - 1) / 2
                // If the moved-in node is smaller than its parent, the swap places it at the
                // parent slot and sifting continues from there, so the sift-down below is skipped.
                if (index > 0 && heap[index]!! < heap[parentIndex]!!) {
                    swap(index, parentIndex)
                    siftUp(parentIndex)
                    break@loop
                }
                // Otherwise sift down, swapping with the smaller child until both children are no
                // smaller.
                var i = index
                while (true) {
                    var j = 2 * i + 1
                    if (j >= SIZE_UPDATER.get(this)) break
                    if (j + 1 < SIZE_UPDATER.get(this) && heap[j + 1]!! < heap[j]!!) j++
                    if (heap[i]!! <= heap[j]!!) break
                    swap(i, j)
                    i = j
                }
            }
        } while (false)
        // The removed node now sits in the old last slot; it is unowned, its index is set to -1,
        // and the slot is cleared.
        val last = heap[SIZE_UPDATER.get(this)]!!
        last.setOwner(null)
        last.index = -1
        heap[SIZE_UPDATER.get(this)] = null
        return last
    }

    fun siftUp(idx: Int) {
        var i = idx
        val heap = heap!!
        while (i > 0) {
            val parentIndex = (i - 1) / 2
            val parent = heap[parentIndex]!!
            val child = heap[i]!!
            if (parent <= child) break
            swap(i, parentIndex)
            i = parentIndex
        }
    }

    /**
     * Updating both index fields keeps each node's stored index equal to its slot.
     */
    fun swap(i: Int, j: Int) {
        val heap = heap!!
        val ni = heap[j]!!
        val nj = heap[i]!!
        heap[i] = ni
        heap[j] = nj
        ni.index = i
        nj.index = j
    }
}
