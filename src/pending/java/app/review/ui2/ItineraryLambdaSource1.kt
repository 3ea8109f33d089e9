/*
 * Implements many unrelated one-argument callbacks in one class: pType picks the branch, and
 * receiver and capturedThis are two captured values that each branch casts to its own types.
 * Branches cover list lookups by index, input filtering, recording layout position and size, grid
 * item matching, placement, registering tracked listeners and children, path drawing, drag delta
 * routing and flushing an accumulated scroll amount. A pType whose branch expects other types than
 * those captured fails with ClassCastException at invoke. Any pType above 22 falls to the final
 * branch.
 */
package app.review.ui2

import androidx.compose.runtime.a1_2
import androidx.compose.runtime.g1_2
import androidx.compose.runtime.l0_2
import bringinto.RequestTracker
import bringinto.TrackedRequest
import coroutines.Launcher
import coroutines.Scope
import coroutines.StartMode
import drawing.DrawHelpers
import drawnode.NodeDrawScope
import effects.DisposableResult
import geometry.PackedOffset
import gestures.Axis
import gestures.DeltaCallback
import gestures.DragDelta
import gestures.DragNode
import gestures.GestureDefaults
import gestures.PendingRequest
import gestures.PendingScroll
import gestures.RequestOwner
import gestures.ScrollLogic
import gestures.ScrollLogicHolder
import graphics.BlockLayerNode
import graphics.BrushSpec
import graphics.LayerNode
import graphics.PathData
import graphics.PathOutline
import grid.GridItem
import grid.GridState
import input.InputEvent
import inputfilter.EventPredicate
import app.reorder.ItemInfo
import material.DeltaSink
import material.DeltaTarget
import metrics.PackedSize
import motion.FloatHolder
import placement.NodeCoordinates
import placement.PlaceableNode
import placement.PlacementHandle
import selection.SelectionOffset
import selection.SelectionState
import swipe.SwipeController
import tracking.TrackedEntry
import tracking.TrackedHolder
import tracking.TrackedItem
import tracking.TrackedObserver
import tracking.TrackingJob
import tracking.TrackingState
import uicore.DisposeCallbacks

// Several single-argument lambdas share this class; pType selects which one runs.
class ItineraryLambdaSource1(val pType: Int, val receiver: Any?, val capturedThis: Any?) : (Any?) -> Any? {
    /**
     * Branches return Unit, null, a Boolean, the captured value or a disposal object, so a caller
     * must know which pType it built to use the result.
     */
    override fun invoke(input: Any?): Any? {
        when (pType) {
            0 -> {
                // Reads the element of capturedThis at the index and hands it to the ReviewLambda1
                // in receiver. An index outside the list throws IndexOutOfBoundsException.
                val index = (input as Number).toInt()
                val item = (capturedThis as List<*>)[index]
                return (receiver as ReviewLambda1).invoke(item)
            }
            1 -> {
                // Only performs the lookup, so a bad index still throws, and always yields null.
                // Cases 5, 14 and 15 do the same.
                val index = (input as Number).toInt()
                (capturedThis as List<*>)[index]
                return null
            }
            2 -> {
                // Passes capturedThis on when the EventPredicate in receiver returns true,
                // otherwise null. A non-Boolean result from the predicate fails the cast.
                return if ((receiver as EventPredicate).invoke(input as InputEvent) as Boolean) capturedThis else null
            }
            3 -> {
                val coordinates = input as NodeCoordinates
                // Converts the local origin 0L to root coordinates, then stores that offset in
                // receiver and the node's packed size in capturedThis, each wrapped in its value
                // class.
                val rootOffset = coordinates.toRootOffset(0L)
                val offset = PackedOffset(rootOffset)
                (receiver as l0_2<Any?>).setValue(offset)
                val packedSize = coordinates.packedSize()
                val size = PackedSize(packedSize)
                (capturedThis as l0_2<Any?>).setValue(size)
                return Unit
            }
            4 -> {
                val item = input as GridItem
                var matches = false
                val state = receiver as GridState
                // Items whose key is not in activeKeys never match. With mode ordinal 1 every
                // active item matches. With ordinal 0 it matches capturedThis only on the
                // coordinate the axis picks: axis 0 compares the high 32 bits of position, axis 1
                // the low 32. For positions 0x0000000300000005 and 0x0000000300000009, axis 0
                // compares 3 with 3 and matches, while axis 1 compares 5 with 9 and does not.
                if (state.activeKeys.contains((item.info as ItemInfo).key)) {
                    when (state.mode.ordinal) {
                        0 -> {
                            val axisOrdinal = state.axis().ordinal
                            val other = capturedThis as GridItem
                            when (axisOrdinal) {
                                0 -> if ((item.position() shr 32).toInt() == (other.position() shr 32).toInt()) {
                                    matches = true
                                }
                                1 -> if ((item.position() and 0xffffffffL).toInt() == (other.position() and 0xffffffffL).toInt()) {
                                    matches = true
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        1 -> matches = true
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return matches
            }
            5 -> {
                val index = (input as Number).toInt()
                (capturedThis as List<*>)[index]
                return null
            }
            6 -> {
                val scope = input as PlacementHandle
                // The z-index is read from the FloatHolder's state each time this runs, so a
                // changed value applies at the next placement. The node itself stays at 0, 0.
                val zIndex = ((capturedThis as FloatHolder).state as a1_2).p()
                scope.placeAt(receiver as PlaceableNode, 0, 0, zIndex)
                return Unit
            }
            7 -> {
                val scope = input as PlacementHandle
                val layerBlock = (capturedThis as LayerNode).layerBlock
                // Cases 7 and 8 differ only in whether the layer block comes from a LayerNode or a
                // BlockLayerNode. The 4 is passed through unchanged.
                PlacementHandle.placeWithLayerDefault(scope, receiver as PlaceableNode, 0, 0, layerBlock, 4)
                return Unit
            }
            8 -> {
                val scope = input as PlacementHandle
                val layerBlock = (capturedThis as BlockLayerNode).layerBlock
                PlacementHandle.placeWithLayerDefault(scope, receiver as PlaceableNode, 0, 0, layerBlock, 4)
                return Unit
            }
            9 -> {
                val holder = receiver as TrackedHolder
                val listeners = holder.listeners
                val item = capturedThis as TrackedItem
                // Adds the item to the holder's listeners and sets active to true. It then returns
                // a DisposeCallbacks built with 16 and the same holder and item. Cases 11 and 13
                // follow this shape with other collections and numbers.
                listeners.add(item)
                val active = holder.active
                (active as g1_2<Any?>).setValue(true)
                return DisposeCallbacks(16, holder, item)
            }
            10 -> {
                // Launches a new TrackingJob for the captured state in the scope held by receiver.
                // It returns DisposableResult(2) as soon as the launch call returns.
                val job = TrackingJob(capturedThis as TrackingState, null)
                Launcher.launchDefault(receiver as Scope, null, StartMode.UNDISPATCHED, job, 1)
                return DisposableResult(2)
            }
            11 -> {
                val state = receiver as TrackingState
                val children = state.children
                val child = capturedThis as TrackingState
                children.add(child)
                return DisposeCallbacks(17, state, child)
            }
            12 -> {
                return DisposeCallbacks(18, receiver as TrackingState, capturedThis as TrackedEntry)
            }
            13 -> {
                val state = receiver as TrackingState
                val observers = state.observers
                val observer = capturedThis as TrackedObserver
                observers.add(observer)
                return DisposeCallbacks(19, state, observer)
            }
            14 -> {
                val index = (input as Number).toInt()
                (capturedThis as List<*>)[index]
                return null
            }
            15 -> {
                val index = (input as Number).toInt()
                (capturedThis as List<*>)[index]
                return null
            }
            16 -> {
                val scope = input as NodeDrawScope
                // Content is drawn first, so the path, painted with capturedThis as brush, lands
                // on top of it. Case 17 is the same except that the path is passed in directly
                // instead of taken from a PathOutline.
                scope.drawContent()
                DrawHelpers.drawPathDefault(scope, (receiver as PathOutline).path, capturedThis as BrushSpec, 0.0f, null, 60)
                return Unit
            }
            17 -> {
                val scope = input as NodeDrawScope
                scope.drawContent()
                DrawHelpers.drawPathDefault(scope, receiver as PathData, capturedThis as BrushSpec, 0.0f, null, 60)
                return Unit
            }
            18 -> {
                (receiver as RequestTracker).remove(capturedThis as TrackedRequest)
                return Unit
            }
            19 -> {
                val packed = (input as PackedOffset).packed
                (receiver as Function0<*>).invoke()
                val offset = SelectionOffset(packed)
                ((capturedThis as SelectionState).offsetState as g1_2<Any?>).setValue(offset)
                return Unit
            }
            20 -> {
                (receiver as RequestOwner).queue.release(capturedThis as PendingRequest)
                return Unit
            }
            21 -> {
                val packed = (input as DragDelta).packed
                val node = capturedThis as DragNode
                // Scales by -1.0 when reverseDirection is set, otherwise by 1.0, before one
                // component is taken.
                val scaled = PackedOffset.scale(packed, if (node.reverseDirection) -1.0f else 1.0f)
                val axis = node.axis
                GestureDefaults.defaultValue
                // Take the component along the drag axis from the packed offset.
                val delta = java.lang.Float.intBitsToFloat(
                    (if (axis == Axis.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                // target.kind picks the consumer. Kind 0 sends delta to a DeltaSink. Kind 1 has
                // the SwipeController compute an offset, passes it to q on the owner's
                // offsetState, and passes 0.0 to q on velocityState. Any other kind calls the
                // DeltaCallback's onDelta.
                val target = receiver as DeltaTarget
                when (target.kind) {
                    0 -> (target.target as DeltaSink).dispatch(delta)
                    1 -> {
                        val controller = target.target as SwipeController
                        val scope = controller.scope
                        val offset = controller.computeOffset(delta)
                        val owner = scope.controller
                        (owner.offsetState as a1_2).q(offset)
                        (owner.velocityState as a1_2).q(0.0f)
                    }
                    else -> (target.target as DeltaCallback).onDelta.invoke(delta)
                }
                return Unit
            }
            22 -> {
                val packed = (input as DragDelta).packed
                val adjusted: Long
                // The packed delta goes to PackedOffset.copyDefault with 0.0f and 1 for a
                // horizontal axis, or with 2 otherwise, before any scrolling.
                if ((capturedThis as ScrollLogic).axis == Axis.Horizontal) {
                    adjusted = PackedOffset.copyDefault(0.0f, 1, packed)
                } else {
                    adjusted = PackedOffset.copyDefault(0.0f, 2, packed)
                }
                val logic = (receiver as ScrollLogicHolder).logic
                // source is set to 1 before either path runs, so applyToScroll receives that value
                // as its source argument.
                logic.source = 1
                val overscroll = logic.overscroll
                // Overscroll takes the delta only when it is present and the target can scroll at
                // least one way. Otherwise dispatchDefault scrolls directly.
                if (overscroll != null && (logic.target.canScrollForward() || logic.target.canScrollBackward())) {
                    overscroll.applyToScroll(adjusted, logic.source, logic.performScroll)
                } else {
                    ScrollLogic.dispatchDefault(logic, logic.scope, adjusted, 1)
                }
                return Unit
            }
            else -> {
                val pending = receiver as PendingScroll
                // The amount is cleared before the callback runs, so each accumulated amount is
                // delivered once. For example, 12.5 is passed on, and the field already reads 0.0
                // during the call.
                val amount = pending.accumulated
                pending.accumulated = 0.0f
                (capturedThis as Function1<Any?, *>).invoke(amount)
                return Unit
            }
        }
    }
}
