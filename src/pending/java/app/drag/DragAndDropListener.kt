/*
 * Bridges Android drag events from a View into a tree of DragAndDropNode objects rooted at
 * rootNode. On the started action it walks the tree, asks each eligible node's predicate for a
 * target, and records the nodes that answered in activeTargets. Every later action goes only to
 * the root node, which routes it onward. activeTargets holds the state of one session: it is
 * filled at the start and cleared when the ended action arrives.
 */
package app.drag

import L0.J0_2
import L0.o_2
import L0.q
import M0.s_2
import M0.y_2
import android.view.DragEvent
import android.view.View
import androidx.collection.ArraySet
import kotlin.jvm.internal.Ref
import app.drag.c_2
import app.drag.d_2
import app.drag.j

class DragAndDropListener(modifierChain: s_2) : View.OnDragListener,
    d_2 {

    val rootNode = DragAndDropNode()
    /**
     * Nodes that accepted the current session. ArraySet holds each node at most once.
     */
    val activeTargets = ArraySet<DragAndDropNode>(0)
    val modifier = DragAndDropManagerModifier(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragAndDropEvent = c_2(event)
        val action = event.action
        val root = rootNode
        val targets = activeTargets
        // Action values are the DragEvent constants: 1 started, 2 location, 3 drop, 4 ended, 5
        // entered, 6 exited. Any other value returns false.
        when (action) {
            1 -> {
                val foundAnyInterestedTarget = Ref.BooleanRef()
                val visitor: (DragAndDropNode) -> J0_2 = { node ->
                    if (!node.q_2) {
                        J0_2.SkipSubtreeAndContinueTraversal
                    } else {
                        // fallbackTarget is expected to be null when a session starts, and
                        // I0.a_2.b receives a message stating that precondition.
                        if (node.fallbackTarget != null) {
                            I0.a_2.b("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                        }
                        val predicate = node.predicate
                        // A node without a predicate counts as having no target, so it is visited
                        // but never added.
                        val target = if (predicate != null) predicate.invoke(dragAndDropEvent) as j? else null
                        node.fallbackTarget = target
                        val hasTarget = target != null
                        if (hasTarget) {
                            val manager = (o_2.h(root) as y_2).dragAndDropManager as DragAndDropListener
                            val managerTargets = manager.activeTargets
                            managerTargets.add(node)
                        }
                        // Once any node yields a target, the flag stays true; for example, results
                        // null, T, null give true.
                        foundAnyInterestedTarget.element = foundAnyInterestedTarget.element || hasTarget
                        J0_2.ContinueTraversal
                    }
                }
                // The root is tried by a direct call first. q.s runs from the root only if that
                // call returns ContinueTraversal, so a root that skips leaves its whole tree
                // unvisited.
                if (visitor(root) == J0_2.ContinueTraversal) {
                    q.s(root, visitor)
                }
                val result = foundAnyInterestedTarget.element
                // d0 goes to each recorded target only after the walk, so every target is known
                // before any is notified.
                for (target in targets) {
                    target.d0(dragAndDropEvent)
                }
                return result
            }
            2 -> {
                root.M0(dragAndDropEvent)
                return false
            }
            3 -> {
                // Only the drop action returns the routed result.
                return root.c0(dragAndDropEvent)
            }
            4 -> {
                root.t(dragAndDropEvent)
                // Clearing after root.t keeps this session's nodes out of activeTargets at the
                // next start.
                targets.clear()
                return false
            }
            5 -> {
                root.u(dragAndDropEvent)
                return false
            }
            6 -> {
                root.U(dragAndDropEvent)
                return false
            }
            else -> return false
        }
    }
}
