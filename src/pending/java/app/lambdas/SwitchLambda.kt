/*
 * Bundles many small callbacks into one function class, where an integer kind chooses which body
 * invoke runs and three untyped slots carry that body's captured values. A caller builds an
 * instance with the slot order its kind expects, then passes the single argument (a placer,
 * drawing scope, error, config map, pointer change and so on) to invoke. The branches cover layout
 * placement, text-field drawing, tap and menu handling, and disposal setup for observers, back
 * callbacks and saveable entries. They also cover retrying and caching configuration, drop-target
 * and focus filtering, animated layer values, scroll cancellation, and sending the end-of-drag
 * velocity. Instances share no state with each other, so a kind is correct only when its slots
 * hold exactly the types its branch casts them to.
 */
package app.lambdas

import activity.BackDispatcher
import actor.DropHandler
import actor.MessageActor
import anchored.AnchoredDraggableNode
import android.graphics.Canvas
import androidx.compose.runtime.g1_2
import androidx.compose.runtime.l0_2
import androidx.lifecycle.x_2
import backhandler.BackCallback
import backhandler.ProgressBackCallback
import cache.CachedConfig
import callbacks.FailureCallback
import channels.EventSink
import channels.ReceiveResults
import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension
import coroutines.CancellableTask
import coroutines.LaunchedTask
import coroutines.TaskLauncher
import coroutines.TaskScope
import disposables.CallbackRemoval
import dragdrop.DropItem
import dragdrop.DropTarget
import dragging.DragPayload
import drawscope.DrawingScope
import effects.DisposeAction
import effects.ListenerRegistry
import events.ConfigCallback
import events.ExtensionContainer
import events.ExtensionError
import events.ExtensionRunner
import focus.FocusCandidate
import focus.FocusOwnerState
import geometry.Bounds
import geometry.PointerOffset
import gestures.Axis
import gestures.DragEnded
import gestures.DragNode
import gestures.GestureDefaults
import gestures.ScrollLogic
import gestures.ScrollNode
import gestures.ScrollScopeHolder
import graphics.ColorValue
import graphics.LayerScope
import graphics.NativeCanvases
import graphics.OriginValue
import graphics.ReusableLayerScope
import input.FieldValue
import input.IndexMapping
import interop.ViewHolder
import interop.ViewHolderBase
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import layout.MeasuringScope
import layout.PlaceableItem
import layout.Placer
import logging.ServiceProvider
import menu.MenuBuilder
import menu.MenuHost
import motion.VelocityPacking
import node.LayoutNodeWrapper
import node.NodeLookup
import observers.FunctionObserver
import observers.ObserverEntry
import observers.TapCallback
import offsets.OffsetFactory
import platform.ComposeOwnerView
import pointer.PointerChange
import pointer.PointerNode
import rects.RectFactory
import requests.RequestListener
import runnables.ErrorTask
import saveable.SaveableEntry
import saveable.SaveableHolder
import selection.HandleMode
import selection.TextSelectionController
import sheet.MapState
import sheet.ReservationLocation
import app.sheet.SheetState
import sizes.SizeConverter
import snapshots.SnapshotList
import tasks.RetryTask
import text.LayoutPainter
import text.LayoutResult
import text.SelectionRange
import text.StyledText
import textfield.EditCommand
import textfield.MenuFlags
import textfield.MenuItemKey
import textfield.TextFieldController
import textfield.ViewportHost
import textmenu.FieldSelectionState
import textmenu.MenuItemAction
import textstate.KeyboardRequest
import textstate.PositionMapper
import transition.EnterSpec
import transition.EnterSpecImpl
import transition.ExitSpec
import transition.ExitSpecImpl
import transition.TransitionPhase
import unit.PackedOffset
import unit.PixelDensity
import unit.VelocityValues
import velocity.VelocityTrackers
import velocity.VelocityTracking
import kotlin.math.roundToInt

/**
 * The meaning of first, second and third changes with kind and is fixed only by the casts in the
 * matching branch of invoke. A mismatch fails with ClassCastException when the callback runs, not
 * when it is built.
 */
class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Fills the slots for kind 1: the offset provider node goes to first, the placeable to second
     * and the measuring scope to third, matching that branch's casts.
     */
    constructor(
        node: OffsetProviderNode,
        scope: MeasuringScope,
        placeable: PlaceableItem,
    ) : this(
        first = node,
        second = placeable,
        third = scope,
        kind = 1,
    )

    /**
     * Fills the slots for kind 11, with the anchored draggable node in first, the placeable in
     * second and the scope in third, where that branch reads them.
     */
    constructor(
        scope: MeasuringScope,
        node: AnchoredDraggableNode,
        placeable: PlaceableItem,
    ) : this(
        first = node,
        second = placeable,
        third = scope,
        kind = 11,
    )

    /**
     * Fills the slots for kind 20: the starting candidate goes to first, the owner state to second
     * and the filter function to third.
     */
    constructor(
        target: FocusCandidate,
        owner: FocusOwnerState,
        onFound: Function1<*, *>,
    ) : this(
        first = target,
        second = owner,
        third = onFound,
        kind = 20,
    )

    /**
     * Most branches return Unit. Kinds 3, 10, 15, 16, 17 and 21 return a disposal object, kinds 19
     * and 20 return a Boolean, and kind 23 returns an OriginValue. Any kind outside 0 to 24,
     * negative values included, runs the velocity branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            val placer = p1 as Placer
            val node = first as OffsetNode
            val density: PixelDensity = third as MeasuringScope
            val placeable = second as PlaceableItem

            // rtlAware picks placeRelative over place. Both receive node.x and node.y converted to
            // whole pixels through the measuring scope's roundToPx.
            if (node.rtlAware) {
                Placer.placeRelative(placer, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
            } else {
                Placer.place(placer, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
            }
            Unit
        }

        1 -> {
            val placer = p1 as Placer
            val node = first as OffsetProviderNode
            // The offset is worked out on each placement by calling the node's offset function
            // with the measuring scope, so it can change without the node being rebuilt.
            val offset = (node.offset.invoke(third as MeasuringScope) as PackedOffset).packed
            val placeable = second as PlaceableItem

            // the packed offset holds x in the high and y in the low 32 bits
            if (node.rtlAware) {
                // Unpacking example: a packed value of (3 shl 32) or 0xfffffffe gives x = 3, and
                // the low word's toInt gives y = -2, so negative coordinates come back intact.
                Placer.placeRelativeWithLayer(
                    placer,
                    placeable,
                    (offset shr 32).toInt(),
                    (offset and 0xffffffffL).toInt(),
                )
            } else {
                Placer.placeWithLayer(
                    placer,
                    placeable,
                    (offset shr 32).toInt(),
                    (offset and 0xffffffffL).toInt(),
                    null,
                    12,
                )
            }
            Unit
        }

        // Same body as kind 0, but first is an AbsoluteOffsetNode, so the two kinds differ only in
        // the node type they accept.
        2 -> {
            val placer = p1 as Placer
            val node = first as AbsoluteOffsetNode
            val density: PixelDensity = third as MeasuringScope
            val placeable = second as PlaceableItem

            if (node.rtlAware) {
                Placer.placeRelative(placer, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
            } else {
                Placer.place(placer, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
            }
            Unit
        }

        3 -> {
            val observer = second as ObserverEntry
            val list = first as SnapshotList
            // The observer is added to the list now, and the returned DisposeAction holds the
            // registry, observer and list so it can undo the addition later.
            list.add(observer)
            val registry = third as ListenerRegistry
            DisposeAction(registry, observer, list, 0)
        }

        4 -> {
            val value = p1 as FieldValue
            (second as l0_2).value = value
            val textState = third as l0_2
            // unchanged is computed before textState is overwritten. Example: if the old text is
            // "ab" and the new value is "ab" with a moved cursor, unchanged is true and first is
            // not called.
            val unchanged = (textState.value as String?) == value.annotated.text
            val annotated: StyledText = value.annotated
            textState.value = annotated.text
            if (!unchanged) {
                (first as (String) -> Unit).invoke(annotated.text)
            }
            Unit
        }

        5 -> {
            val drawing = p1 as DrawingScope
            val controller = first as TextFieldController
            val viewport: ViewportHost? = controller.layoutResult()
            // With no layout result nothing is drawn at all, neither the highlight nor the text.
            if (viewport != null) {
                val canvas = drawing.drawingContext().canvas()
                val selection = ((controller.selectionState as g1_2).value as SelectionRange).packed
                val preview = ((controller.previewState as g1_2).value as SelectionRange).packed
                val selectionColor = controller.selectionColor
                val collapsed = SelectionRange.isCollapsed(selection)
                val paint = controller.selectionPaint
                val mapping = third as IndexMapping
                val layout: LayoutResult = viewport.layout
                // The highlight source is chosen in priority order: a non-empty selection state,
                // then a non-empty preview, then the selection stored in the field value in
                // second. Only one of them is drawn.
                if (!collapsed) {
                    paint.setColor(selectionColor)
                    // Selection indices are in original text positions and are mapped to
                    // transformed positions before the path is built. If both ends map to the same
                    // index, no path is drawn.
                    val start = mapping.originalToTransformed(SelectionRange.min(selection))
                    val end = mapping.originalToTransformed(SelectionRange.max(selection))
                    if (start != end) {
                        canvas.drawPath(layout.pathForRange(start, end), paint)
                    }
                } else if (!SelectionRange.isCollapsed(preview)) {
                    val textColor = layout.input.style.color()
                    // 16L marks a color that is not set
                    val color = if (textColor != 16L) textColor else ColorValue.Fallback
                    // The preview keeps the text's hue but scales its alpha to 20 percent, so an
                    // opaque color with alpha 1.0 is drawn at 0.2.
                    paint.setColor(ColorValue.withAlpha(color, ColorValue.alpha(color) * 0.2f))
                    val start = mapping.originalToTransformed(SelectionRange.min(preview))
                    val end = mapping.originalToTransformed(SelectionRange.max(preview))
                    if (start != end) {
                        canvas.drawPath(layout.pathForRange(start, end), paint)
                    }
                } else {
                    val valueSelection = (second as FieldValue).selection
                    if (!SelectionRange.isCollapsed(valueSelection)) {
                        paint.setColor(selectionColor)
                        val start = mapping.originalToTransformed(SelectionRange.min(valueSelection))
                        val end = mapping.originalToTransformed(SelectionRange.max(valueSelection))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    }
                }
                // The text is painted after any highlight, so the highlight lies beneath the
                // glyphs.
                LayoutPainter.paint(canvas, layout)
            }
            Unit
        }

        6 -> {
            val position = (p1 as PointerOffset).packed
            (first as TapCallback).invoke()
            val manager = second as TextSelectionController
            if (manager.enabled && manager.focused) {
                // A read-only field skips the keyboard request and the toolbar but still resets
                // the handle mode and moves the selection.
                if (!manager.readOnly) {
                    (third as KeyboardRequest).invoke()
                    // The toolbar is shown only when the field has at least one character.
                    if (manager.textState.annotatedText().text.length > 0) {
                        manager.showToolbar(true)
                    }
                }
                manager.setHandleMode(HandleMode.None)
                val mapper: PositionMapper = manager.positionMapper
                // The new selection is the value d_2.k builds from the mapper and the tap position
                // mapped through mapOffset.
                TextSelectionController.updateSelection(
                    manager,
                    com.bumptech.glide.d_2.k(mapper, mapper.mapOffset(position)),
                )
            }
            Unit
        }

        7 -> {
            val builder = p1 as MenuBuilder
            val flags = ((first as l0_2).value as MenuFlags).flags
            val cut = EditCommand.Cut
            // Each command is gated by its own bit in flags, and items are added in the order Cut,
            // Copy, Paste, Select All, Autofill. Example: flags 5 sets bits 4 and 1, so only Cut
            // and Copy are added.
            val hasCut = (flags and 4) == 4
            val host = second as MenuHost
            val state = third as FieldSelectionState
            if (hasCut) {
                // The last MenuItemAction argument, 0 to 4, differs for each command and is paired
                // with the matching key.
                MenuBuilder.addItem(builder, MenuItemKey(cut), MenuItemAction(host, state, 0))
            }
            val copy = EditCommand.Copy
            if ((flags and 1) == 1) {
                MenuBuilder.addItem(builder, MenuItemKey(copy), MenuItemAction(host, state, 1))
            }
            val paste = EditCommand.Paste
            if ((flags and 2) == 2) {
                MenuBuilder.addItem(builder, MenuItemKey(paste), MenuItemAction(host, state, 2))
            }
            val selectAll = EditCommand.SelectAll
            if ((flags and 8) == 8) {
                MenuBuilder.addItem(builder, MenuItemKey(selectAll), MenuItemAction(host, state, 3))
            }
            val autofill = EditCommand.Autofill
            // Autofill needs no flag bit. It is offered only when the state reports autofill is
            // available and the current selection is collapsed.
            if (state.isAutofillAvailable() && SelectionRange.isCollapsed(state.currentValue().selection)) {
                MenuBuilder.addItem(builder, MenuItemKey(autofill), MenuItemAction(host, state, 4))
            }
            Unit
        }

        8 -> {
            val error = p1 as Throwable
            (first as FailureCallback).invoke(error)
            val actor = second as MessageActor
            actor.queue.close(error, false)
            // hand every message still queued to the drop handler
            var handled: Unit?
            do {
                // The loop ends on the first tryReceive that gives no value, so each message left
                // in the queue goes to the drop handler exactly once, together with the error.
                val message = ReceiveResults.valueOrNull(actor.queue.tryReceive())
                if (message != null) {
                    (third as DropHandler).invoke(message, error)
                    handled = Unit
                } else {
                    handled = null
                }
            } while (handled != null)
            Unit
        }

        9 -> {
            val fraction = (p1 as Number).toFloat()
            val sheetState = second as SheetState
            val block = ReservationLocation(sheetState, fraction, null)
            // The ReservationLocation block receives the sheet state and the fraction. The
            // launched task gets a MapState completion handler, which holds the sheet state and
            // the onDone function from third.
            val task: LaunchedTask = TaskLauncher.launch(first as TaskScope, null, null, block, 3)
            val onDone = third as Function0<*>
            task.invokeOnCompletion(MapState(sheetState, onDone, 1))
            Unit
        }

        10 -> {
            val onEvent = second as Function1<*, *>
            val observer = FunctionObserver(onEvent, 3)
            val owner = first as x_2
            owner.lifecycle.a(observer)
            val onDispose = third as Function0<*>
            DisposeAction(onDispose, owner, observer, 2)
        }

        11 -> {
            val placer = p1 as Placer
            val lookingAhead = (third as MeasuringScope).isLookingAhead()
            val node = first as AnchoredDraggableNode
            val offset = if (lookingAhead) {
                node.state.anchors().positionOf(node.state.targetValue.value)
            } else {
                node.state.requireOffset()
            }
            val axis = node.orientation
            val horizontal = if (axis == Axis.Horizontal) offset else 0f
            val vertical = if (axis == Axis.Vertical) offset else 0f

            Placer.place(placer, second as PlaceableItem, horizontal.roundToInt(), vertical.roundToInt())
            Unit
        }

        12 -> {
            val config = p1 as Map<*, *>?
            val callback = second as ConfigCallback?
            val extension = first as ConfigurationExtension

            // A non-null map counts as success: any scheduled retry in extension.g is cancelled
            // without interrupting and cleared, and extension.f goes back to 0, so a later failure
            // starts again from the shortest delay.
            if (config != null) {
                val pending: Future<*>? = extension.g
                pending?.cancel(false)
                extension.g = null
                extension.f = 0
                extension.g(3, callback)
            } else {
                val logging = ServiceProvider.instance.logging
                // On failure the callback, if present, is given extension.c.f, and a RetryTask for
                // the app id in third is scheduled on extension.e.
                callback?.onResult(extension.c.f)

                // retry with a delay that grows by 5 seconds per attempt
                val delay = ++extension.f * 5000L
                val appId = third as String
                val retry = RetryTask(15, extension, appId)
                val unit = TimeUnit.MILLISECONDS
                val future: ScheduledFuture<*> = extension.e.schedule(retry, delay, unit)
                // The new future replaces extension.g, so a later success can cancel it.
                extension.g = future
            }

            (extension.a as ExtensionContainer).dispatcher.resume()
            Unit
        }

        13 -> {
            val config = p1 as Map<*, *>?
            val onResult = third as SwitchLambda
            // On a non-null map the cache is updated and the current time is stored under the key
            // in second before the cached result is passed on. A null map forwards null and leaves
            // the cache untouched.
            if (config != null) {
                val cache = first as CachedConfig
                cache.update(config)
                val timestamps = cache.timestamps
                val date = Date()
                timestamps.put(second as String, date)
                onResult.invoke(cache.current)
            } else {
                onResult.invoke(null)
            }
            Unit
        }

        14 -> {
            val error = p1 as ExtensionError
            val runner = first as ExtensionRunner
            val service: ExecutorService = runner.executor()
            val listener = second as RequestListener
            val type = third as Class<*>
            // The error is not handled on the calling thread. An ErrorTask holding the listener,
            // runner, class and error is submitted to the runner's executor.
            service.submit(ErrorTask(3, listener, runner, type, error))
            Unit
        }

        15 -> {
            val dispatcher = first as BackDispatcher
            val owner = second as x_2
            val callback = third as BackCallback
            // The callback is added with the owner in second, and the returned CallbackRemoval
            // holds the callback so the caller can remove it. Kind 16 does the same for the
            // progress-aware callback type.
            dispatcher.addCallback(owner, callback)
            CallbackRemoval(callback, 13)
        }

        16 -> {
            val dispatcher = first as BackDispatcher
            val owner = second as x_2
            val callback = third as ProgressBackCallback
            dispatcher.addCallback(owner, callback)
            CallbackRemoval(callback, 14)
        }

        17 -> {
            val holder = first as SaveableHolder
            val registered = holder.registered
            // A key already present in registered throws, so each key can be held by only one
            // entry at a time.
            if (registered.a(second)) {
                throw IllegalArgumentException("Key $second was used multiple times ")
            }
            // Any saved state for the key is removed before the new entry is registered. The
            // returned DisposeAction holds the holder, key and entry.
            holder.savedStates.remove(second)
            val entry = third as SaveableEntry
            registered.l(second, entry)
            DisposeAction(holder, second, entry, 3)
        }

        18 -> {
            val canvas = (p1 as DrawingScope).drawingContext().canvas()
            val holder: ViewHolderBase = first as ViewHolder
            // 8 is View.GONE
            if (holder.view.visibility != 8) {
                // isDrawing is true only while the view draws. If draw throws, it is not reset.
                holder.isDrawing = true
                val owner: ComposeOwnerView? = (second as LayoutNodeWrapper).owner
                if (owner != null) {
                    val nativeCanvas: Canvas = NativeCanvases.of(canvas)
                    owner.androidViewsHandler
                    (third as ViewHolder).draw(nativeCanvas)
                }
                holder.isDrawing = false
            }
            Unit
        }

        19 -> {
            val item = p1 as DropItem
            val position = item.position()
            // The drop item's packed position is split into x in the high 32 bits and y in the low
            // 32 bits, then combined with its size to form the candidate bounds.
            val bounds = RectFactory.fromOffsetAndSize(
                OffsetFactory.fromInts((position shr 32).toInt(), (position and 0xffffffffL).toInt()),
                SizeConverter.toSize(item.size()),
            )
            val target = first as DropTarget
            (target.matcher as (Any?, Any?) -> Boolean).invoke(second as Bounds, bounds) &&
                target.acceptedTypes.contains((item.data as DragPayload).type) &&
                (third as (DropItem) -> Boolean).invoke(item)
        }

        20 -> {
            val candidate = p1 as FocusCandidate
            var result = false
            // The candidate the search started from is skipped and yields false without calling
            // the filter.
            if (candidate != first as FocusCandidate) {
                // Reaching the root node is treated as an error, not a result, so the filter never
                // sees the root.
                if (candidate == (second as FocusOwnerState).rootNode) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                result = (third as (FocusCandidate) -> Boolean).invoke(candidate)
            }
            result
        }

        21 -> {
            val list = first as SnapshotList
            val animation = third as androidx.compose.animation.a_2
            DisposeAction(list, second, animation)
        }

        22 -> {
            val scope = p1 as LayerScope
            val alphaState = first as AnimatedValueState?
            val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
            val layer = scope as ReusableLayerScope
            layer.setAlpha(alpha)
            val scaleState = second as AnimatedValueState?
            layer.setScaleX(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
            layer.setScaleY(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
            val originState = third as AnimatedValueState?
            layer.setTransformOrigin(
                if (originState != null) (originState.value as OriginValue).packed else OriginValue.Center
            )
            Unit
        }

        23 -> {
            val ordinal = (p1 as TransitionPhase).ordinal
            val enter = second as EnterSpec
            val exit = third as ExitSpec
            var origin: OriginValue? = null

            // Ordinal 0 prefers the enter scale's origin and falls back to the exit scale's.
            // Ordinal 2 prefers the exit scale's and falls back to the enter scale's. Ordinal 1
            // uses the origin in first, and any other ordinal throws.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val exitScale = (exit as ExitSpecImpl).data.scale
                    if (exitScale != null) {
                        origin = OriginValue(exitScale.transformOrigin)
                    } else {
                        val enterScale = (enter as EnterSpecImpl).data.scale
                        if (enterScale != null) {
                            origin = OriginValue(enterScale.transformOrigin)
                        }
                    }
                } else {
                    origin = first as OriginValue?
                }
            } else {
                val enterScale = (enter as EnterSpecImpl).data.scale
                if (enterScale != null) {
                    origin = OriginValue(enterScale.transformOrigin)
                } else {
                    val exitScale = (exit as ExitSpecImpl).data.scale
                    if (exitScale != null) {
                        origin = OriginValue(exitScale.transformOrigin)
                    }
                }
            }

            // If no branch found an origin, including when first was null for ordinal 1, the
            // result is OriginValue.Center.
            val packed = if (origin != null) origin.packed else OriginValue.Center
            OriginValue(packed)
        }

        24 -> {
            val delta = (p1 as Number).toFloat()
            val node = first as ScrollNode
            // The sign is -1 unless reverseScrolling is set. It is applied to the delta before
            // scrolling and again to the consumed amount, so consumed is in the same direction as
            // delta.
            val sign = if (!node.reverseScrolling) -1.0f else 1.0f
            val scaled = sign * delta
            val logic = node.scrollLogic
            val offset = logic.reverseIfNeeded(logic.toOffset(scaled))
            val target = (third as ScrollScopeHolder).logic
            val consumed = logic.toFloat(
                logic.reverseIfNeeded(ScrollLogic.performScroll(target, target.outerScope, offset, 1))
            ) * sign
            // Example: delta 10 with sign -1 gives a scroll of -10. If the target consumes -4,
            // consumed is 4, and since 4 is less than 10 the task in second is cancelled with a
            // message giving both numbers.
            if (Math.abs(consumed) < Math.abs(delta)) {
                val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " +
                    delta + ")"
                (second as CancellableTask).cancel(TaskLauncher.cancellation(message, null))
            }
            Unit
        }

        else -> {
            val change = p1 as PointerChange
            val tracker = first as VelocityTracking
            VelocityTrackers.addChange(tracker, change)
            val node = second as PointerNode
            // The velocity is computed with the maximum fling velocity from the node's view
            // configuration passed as the limit on both axes.
            val maxVelocity = NodeLookup.requireLayoutNode(node).viewConfiguration.maximumFlingVelocity()
            val velocity = tracker.calculate(VelocityPacking.pack(maxVelocity, maxVelocity))
            // The tracker is reset right after the velocity is computed, even when there is no
            // channel to send it to, so the next gesture starts with no history.
            tracker.reset()
            val channel: EventSink? = (third as DragNode).eventChannel
            if (channel != null) {
                val defaults = GestureDefaults.noOpScope
                // NaN velocity components are sent as zero
                val packed = VelocityPacking.pack(
                    if (VelocityValues.x(velocity).isNaN()) 0.0f else VelocityValues.x(velocity),
                    if (!VelocityValues.y(velocity).isNaN()) VelocityValues.y(velocity) else 0.0f,
                )
                // trySend is used, so if the channel does not take the DragEnded event it is not
                // retried here.
                channel.trySend(DragEnded(packed))
            }
            Unit
        }
    }
}
