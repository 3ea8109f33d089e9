/*
 * Routes drag calls through a tree of nodes. Each node may hold a fallbackTarget chosen at session
 * start, and it remembers in previousTarget the descendant that last matched the drag. On each
 * location call, M0 picks a matching descendant among the listener's activeTargets. It then issues
 * the same calls the listener makes for entered (u), location (M0) and exited (U), so that old and
 * new targets see matching pairs. The other calls go to previousTarget or fallbackTarget, and the
 * order of preference differs per method.
 */
package app.drag

import L0.B_2
import L0.J0_2
import L0.K0_2
import L0.o_2
import L0.q
import M0.y_2
import app.review.ui2.ReviewActionLambda
import kotlin.jvm.internal.Ref
import m0.r_2
import app.drag.c_2
import app.drag.e_2
import app.drag.i_2
import app.drag.j
import app.drag.k

class DragAndDropNode(
    val predicate: ReviewActionLambda? = null,
) : r_2(), K0_2, j, B_2, k {

    var previousTarget: DragAndDropNode? = null
    /**
     * Set at session start from the predicate result. It is used when previousTarget is null in M0
     * and c0, but it takes priority over previousTarget in d0 and u.
     */
    var fallbackTarget: j? = null
    var timestamp: Long = 0

    override fun M0(event: c_2) {
        val s = previousTarget
        // While i_2.a still holds for the previous target, it is kept and no search runs.
        val node = if (s != null && i_2.a(s, o1.a_2.W(event))) {
            s
        } else if (!d.q_2) {
            null
        } else {
            val target = Ref.ObjectRef<K0_2?>()
            // The search stops at the first visited node that is both in activeTargets and passes
            // i_2.a, so traversal order decides between overlapping candidates.
            q.s(this) { visited: K0_2 ->
                val candidate = visited as DragAndDropNode
                val manager = (o_2.h(this) as y_2).dragAndDropManager as DragAndDropListener
                if (manager.activeTargets.contains(candidate) && i_2.a(candidate, o1.a_2.W(event))) {
                    target.element = visited
                    J0_2.CancelTraversal
                } else {
                    J0_2.ContinueTraversal
                }
            }
            target.element as DragAndDropNode?
        }
        // Example: with previous A and new B, B gets u then M0, A gets U, and previousTarget
        // becomes B. With no previous target, fallbackTarget gets U. When the target is lost,
        // fallbackTarget gets u and M0, and the old target gets U.
        if (node != null && s == null) {
            node.u(event)
            node.M0(event)
            fallbackTarget?.U(event)
        } else if (node == null && s != null) {
            val fallback = fallbackTarget
            if (fallback != null) {
                fallback.u(event)
                fallback.M0(event)
            }
            s.U(event)
        } else if (node != s) {
            if (node != null) {
                node.u(event)
                node.M0(event)
            }
            s?.U(event)
        } else if (node != null) {
            node.M0(event)
        } else {
            fallbackTarget?.M0(event)
        }
        previousTarget = node
    }

    /**
     * previousTarget is cleared here, so the next M0 starts fresh. fallbackTarget is kept.
     */
    override fun U(event: c_2) {
        fallbackTarget?.U(event)
        previousTarget?.U(event)
        previousTarget = null
    }

    /**
     * Clearing fallbackTarget satisfies the null check DragAndDropListener makes at the next
     * start.
     */
    override fun U0() {
        fallbackTarget = null
        previousTarget = null
    }

    /**
     * Returns false only when neither target is set.
     */
    override fun c0(event: c_2): Boolean {
        val s = previousTarget
        return if (s == null) {
            val f = fallbackTarget
            if (f != null) f.c0(event) else false
        } else {
            s.c0(event)
        }
    }

    override fun d0(event: c_2) {
        val fallback = fallbackTarget
        if (fallback == null) {
            previousTarget?.d0(event)
            return
        }
        fallback.d0(event)
    }

    override fun n(): Any = e_2.a

    override fun r(value: Long) {
        timestamp = value
    }

    override fun t(event: c_2) {
        // The visitor is applied to this node first, and to its subtree through q.s only if it
        // answers ContinueTraversal.
        val visitor = j0.a_2(event, 8)
        if (visitor.invoke(this) != J0_2.ContinueTraversal) {
            return
        }
        q.s(this, visitor)
    }

    override fun u(event: c_2) {
        val fallback = fallbackTarget
        if (fallback == null) {
            previousTarget?.u(event)
            return
        }
        fallback.u(event)
    }
}
