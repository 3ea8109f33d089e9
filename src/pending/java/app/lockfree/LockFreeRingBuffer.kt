package app.lockfree

import util.Marker
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class LockFreeRingBuffer(val capacity: Int) {

    val mask: Int = capacity - 1

    @Volatile
    private var _next: Any? = null

    /**
     * _state of the buffer is a composite of 4 values, from the lowest bits up
     * | head idx | tail idx | frozen | closed |
     * | 30 bits  | 30 bits  |  1 bit |  1 bit |
     */
    @Volatile
    private var _state: Long = 0L

    val array = AtomicReferenceArray<Any?>(capacity)

    init {
        // Head and tail each take 30 bits of _state, so the mask must fit in 30 bits.
        check(mask <= 0x3FFF_FFFF)
        // Capacity must be a power of two so that "and mask" wraps an index. For example, capacity
        // 8 gives mask 7, and index 9 maps to slot 1.
        check(capacity and mask == 0)
    }

    /**
     * Returns 0 when the element was added, 1 when this buffer is frozen or full, 2 when it is closed.
     */
    fun offer(element: SocketSelectorChannel): Int {
        while (true) {  // lock-free loop on _state
            val state = _state
            // An offer is refused when either flag is set. Closed takes precedence, so both set
            // returns 2.
            if (state and 0x3000_0000_0000_0000L != 0L) {
                return if (state and 0x2000_0000_0000_0000L != 0L) 2 else 1
            }
            val head = (state and 0x3FFF_FFFFL).toInt()
            val tail = ((state and 0x0FFF_FFFF_C000_0000L) ushr 30).toInt()
            // Full when two steps past tail reaches head. For example, with capacity 8, head 0 and
            // tail 6, (6 + 2) and 7 == 0, so at most capacity - 2 elements are held.
            if ((tail + 2) and mask == head and mask) return 1  // overflow
            // Indices wrap at 30 bits to stay inside their field. Slots use only the low bits.
            val newTail = (tail + 1) and 0x3FFF_FFFF
            if (stateRef.compareAndSet(this, state, (newTail.toLong() shl 30) or (state and 0x0FFF_FFFF_C000_0000L.inv()))) {
                // The CAS claims the slot before this write, so a reader can briefly see null
                // here.
                array[tail and mask] = element
                // if the buffer got frozen meanwhile, fill the placeholder copied into the next buffers
                var core = this
                // A grow between the claim and the write copied a Placeholder for this index.
                // Replace it in each successor until a slot holds something else.
                while (core._state and 0x1000_0000_0000_0000L != 0L) {
                    core = core.grow()
                    val slot = core.mask and tail
                    val ve = core.array[slot]
                    if (ve is Placeholder && ve.index == tail) {
                        core.array[slot] = element
                    } else {
                        break
                    }
                }
                return 0
            }
        }
    }

    fun close(): Boolean {
        while (true) { // lock-free loop on _state
            val state = _state
            if ((state and 0x2000_0000_0000_0000L) != 0L) return true
            if ((state and 0x1000_0000_0000_0000L) != 0L) return false
            if (stateRef.compareAndSet(this, state, state or 0x2000_0000_0000_0000L)) return true
        }
    }

    fun isEmpty(): Boolean {
        val state = _state
        return (state and 0x3FFF_FFFFL).toInt() == ((state and 0x0FFF_FFFF_C000_0000L) ushr 30).toInt()
    }

    /**
     * Freezes this buffer so no offer can claim a slot, then returns the single successor,
     * creating it if unset. Slots from head to tail keep their logical index; empty ones become
     * Placeholder(idx).
     */
    fun grow(): LockFreeRingBuffer {
        while (true) {
            var state = _state
            if (state and 0x1000_0000_0000_0000L == 0L) {
                // Make sure that nobody is adding to this ring buffer anymore
                val frozenState = state or 0x1000_0000_0000_0000L
                if (!stateRef.compareAndSet(this, state, frozenState)) continue
                state = frozenState
            }
            while (true) {
                val next = _next as LockFreeRingBuffer?
                if (next != null) return next
                // Create a new buffer (ring) of bigger capacity
                val n = LockFreeRingBuffer(capacity * 2)
                var idx: Int = (state and 0x3FFF_FFFFL).toInt()
                val m: Int = ((state and 0x0FFF_FFFF_C000_0000L) ushr 30).toInt()
                while (idx and mask != m and mask) {
                    // write placeholders, because there was a race and we couldn't wait for write to complete
                    // this way the resulting linked list does not have any gaps
                    var w = array[idx and mask]
                    if (w == null) w = Placeholder(idx)
                    n.array[idx and n.mask] = w
                    idx++
                }
                // The successor starts at the same head and tail and keeps the closed bit.
                n._state = state and 0x1000_0000_0000_0000L.inv() // copy state (without the frozen flag)
                // Loops until _next is set by any thread; the outer loop then returns it.
                while (!nextRef.compareAndSet(this, null, n) && nextRef.get(this) == null) {
                }
            }
        }
    }

    fun poll(): Any? {
        val state = _state
        if (state and 0x1000_0000_0000_0000L != 0L) return REMOVE_FROZEN // frozen -- cannot modify
        val head = (state and 0x3FFF_FFFFL).toInt()
        val mask = this.mask
        val idx = mask and head
        // empty when the tail is at the head
        if ((((state and 0x0FFF_FFFF_C000_0000L) ushr 30).toInt() and mask) != idx) {
            val el = array[idx]
            // an element on the move or not written yet is not removed
            if (el != null && el !is Placeholder) {
                val newHead = (head + 1) and 0x3FFF_FFFF // move head to next
                if (stateRef.compareAndSet(this, state, (state and 0x3FFF_FFFFL.inv()) or newHead.toLong())) {
                    array[this.mask and head] = null // now can safely put null (state was updated)
                    return el
                }
                // only a single consumer is supported; follow frozen buffers to the newest one
                var core = this
                // The CAS failed because state changed. Head must still match, or another consumer
                // took it. Follow frozen buffers and advance head in the newest one, which holds
                // this element at the same index.
                while (true) {
                    val coreState = core._state
                    val coreHead = (coreState and 0x3FFF_FFFFL).toInt()
                    if (coreHead != head) throw IllegalStateException("This queue can have only one consumer")
                    if (coreState and 0x1000_0000_0000_0000L != 0L) {
                        core = core.grow()
                    } else if (stateRef.compareAndSet(core, coreState, (coreState and 0x3FFF_FFFFL.inv()) or newHead.toLong())) {
                        core.array[core.mask and coreHead] = null // now can safely put null (state was updated)
                        return el
                    }
                }
            }
        }
        return null
    }

    companion object {
        @JvmField
        val REMOVE_FROZEN = Marker(14)

        @JvmField
        val nextRef = AtomicReferenceFieldUpdater.newUpdater(LockFreeRingBuffer::class.java, Any::class.java, "_next")

        @JvmField
        val stateRef = AtomicLongFieldUpdater.newUpdater(LockFreeRingBuffer::class.java, "_state")
    }
}
