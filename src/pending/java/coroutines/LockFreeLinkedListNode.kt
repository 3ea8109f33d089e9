/*
 * Abstract node of a doubly linked list whose next and prev links are read and written atomically
 * through field updaters. A next link holding LifecycleStartEffect.REMOVED marks the node as cut
 * off. remove() splices a node out by finding its nearest live predecessor and successor, linking
 * them to each other, and retrying while either is removed concurrently. Subclasses decide when
 * isRemoved is true.
 */
package coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LockFreeLinkedListNode(prev: LinkedSegment?) {
    /**
     * The updaters locate the fields by their JVM names, so renaming either field breaks them at
     * class initialization.
     */
    companion object {
        @JvmField
        val NEXT_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "_next\$volatile")
        @JvmField
        val PREV_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "_prev\$volatile")
    }

    /**
     * Holds the successor node, null at the tail, or the REMOVED marker.
     */
    @Volatile private var `_next$volatile`: Any? = null

    @Volatile private var `_prev$volatile`: Any? = prev

    fun clearPrev() {
        PREV_UPDATER.set(this, null)
    }

    abstract val isRemoved: Boolean
    /**
     * Reports the REMOVED marker as null, so callers cannot tell a marked node from the tail.
     */
    val nextNode: LockFreeLinkedListNode?
        get() {
            val next = NEXT_UPDATER.get(this)
            if (next === LifecycleStartEffect.REMOVED) return null
            return next as LockFreeLinkedListNode?
        }

    fun remove() {
        // A tail node, or one whose next is already marked, is left in place.
        if (nextNode == null) return
        loop@ while (true) {
            // Walks back past removed predecessors, because prev links may still point at them.
            var prev: LockFreeLinkedListNode? = PREV_UPDATER.get(this) as LockFreeLinkedListNode?
            while (prev?.isRemoved == true) prev = PREV_UPDATER.get(prev) as LockFreeLinkedListNode?
            //                          ~~~~  NOTE: PREV POINTER CAN POINT TO REMOVED NODES  ~~~~
            var next: LockFreeLinkedListNode = nextNode!!
            // Skips removed successors, stopping at a removed node that has no next.
            while (next.isRemoved) next = next.nextNode ?: break
            // point next's prev at the live predecessor, unless it was already cleared
            while (true) {
                val oldPrev = PREV_UPDATER.get(next)
                val newPrev = if (oldPrev == null) null else prev
                if (PREV_UPDATER.compareAndSet(next, oldPrev, newPrev)) break
            }
            if (prev != null) NEXT_UPDATER.set(prev, next)
            // Retries when the chosen successor or predecessor turned out to be removed, so that
            // the splice never ends on a dead node.
            if (next.isRemoved && next.nextNode != null || prev?.isRemoved == true) continue@loop
            return
        }
    }
}
