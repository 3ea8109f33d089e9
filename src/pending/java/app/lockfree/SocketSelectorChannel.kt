/*
 * Wraps a SocketChannel as a ManagedChannel, keeping an interest-op bitmask updated only by
 * compare-and-set and a WaiterQueue of suspended waiters; the first close clears interest and
 * fails every waiter.
 */
package app.lockfree

import errors.ChannelClosedException
import java.nio.channels.SelectableChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class SocketSelectorChannel(val channel: SocketChannel) : ManagedChannel {
    override val selectableChannel: SelectableChannel
        get() = this.channel

    val closed: AtomicBoolean = AtomicBoolean(false)

    val waiters: WaiterQueue = WaiterQueue()

    @Volatile
    private var _interestedOps: Int = 0


    override fun close() {
        // Only the first caller wins this CAS, so later close or dispose calls do nothing.
        if (closed.compareAndSet(false, true)) {
            _interestedOps = 0
            // fail every waiter still suspended on this channel
            for (interest in InterestOp.values()) {
                // getAndSet to null takes each waiter slot once, so no waiter is resumed twice.
                val waiter = WaiterQueue.updaters[interest.ordinal].getAndSet(waiters, null)
                waiter?.resumeWith(Result.failure(ChannelClosedException("Closed channel.", 5)))
            }
        }
    }

    override fun dispose() = close()

    final override val interestedOps: Int
        get() = _interestedOps


    final override fun updateInterest(interest: InterestOp, enabled: Boolean) {
        val clear = interest.mask
        while (true) { // CAS loop
            val oldMask = _interestedOps
            // With a mask of 4 and old value 5, enabling gives 5 and disabling gives 1; other bits
            // stay.
            val newMask = if (enabled) oldMask or clear else oldMask and clear.inv()
            // A failed CAS means another thread changed the bits, so retry from the fresh value
            // rather than overwrite its change.
            if (interestUpdater.compareAndSet(this, oldMask, newMask)) return
        }
    }

    companion object {
        @JvmField
        val interestUpdater = AtomicIntegerFieldUpdater.newUpdater(
            SocketSelectorChannel::class.java, "_interestedOps"
        )
    }
}
