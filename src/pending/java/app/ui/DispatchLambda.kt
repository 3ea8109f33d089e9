/*
 * Packs many small actions into one no-argument function object. An integer kind picks a branch in
 * invoke, and receiver and argument are cast to whatever that branch needs. A caller builds one
 * instance, either through the primary constructor or a typed secondary one. The instance can then
 * be handed anywhere a plain () -> Any? is expected. The fields are only read, so invoking the
 * same instance again repeats the same work on the same objects.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.lazy.layout.U_2
import androidx.compose.foundation.lazy.layout.q0_2
import androidx.compose.runtime.B0_2
import androidx.compose.runtime.L_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.g1_2
import androidx.compose.runtime.l0_2
import app.compat.ListenerCasts
import app.coroutine.LaunchHelper
import app.coroutine.TaskScope
import app.device.DeviceHandle
import app.device.DeviceScope
import app.dispatch2.BuildInfoProvider
import app.editing.FieldValue
import app.effect.EntryEffect
import app.fieldselection.FieldSelectionManager
import app.fieldtext.FieldChange
import app.fieldtext.FieldText
import app.focus.FocusHelper
import app.geometry.Bounds
import app.geometry.PackedOffset
import app.geomutil.RectFactory
import app.interop.InteropViewHolder
import app.lazygrid.GridItemContent
import app.lazygrid.GridItemProvider
import app.lazygrid.GridScrollState
import app.lazylist.ListItemContent
import app.lazylist.ListItemProvider
import app.lazylist.ListScrollState
import app.material.CollapseTask
import app.material.EntryMatcher
import app.material.FadeQueue
import app.material.QueueEntry
import app.material.SheetModel
import app.material.SheetPosition
import app.node.AttachableNode
import app.node.LayerOwnerNode
import app.node.LayoutCallbacks
import app.node.LayoutTreeNode
import app.node.LookaheadLayer
import app.node.LookaheadLayerScope
import app.node.LookaheadPass
import app.node.MeasuredBy
import app.node.MeasuredLayer
import app.observe.ObserverOwner
import app.observers.StateObserver
import app.platform.A11yDelegate
import app.platform.ClickAction
import app.platform.ComposeHostView
import app.platform.ContextLinkOpener
import app.platform.DefaultKeyboardController
import app.platform.KeyboardController
import app.platform.LinkOpener
import app.platform.NodeEntry
import app.platform.ScrollObservation
import app.saving.RestorableHolder
import app.saving.RestorableRegistry
import app.selection.SelectionController
import app.service.ServiceConfig
import app.storage.StoreSpec
import app.styled.AnnotatedRange
import app.styled.LinkTarget
import app.styled.SpanRange
import app.styled.StyledText
import app.styled.UrlLink
import app.text.FreeInfant
import app.text.HandleKind
import app.text.WebErrorInfo
import app.textinput.CodePointTransform
import app.textinput.FocusTarget
import app.textinput.OffsetMappingBuilder
import app.textinput.SelectionMapper
import app.textinput.TransformResult
import app.textinput.TransformedFieldState
import app.compose.ui.AccessibilityListenerKt
import app.compose.ui.AccessibilityStateHolder
import app.uisupport.DraggableModel
import app.unitutil.SizeConversions
import app.units.PackedSize
import com.bumptech.glide.d_2

/**
 * The fields carry no static types, so pairing a kind with objects of the wrong classes compiles
 * and only fails later, inside invoke, with a ClassCastException.
 */
class DispatchLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Builds a kind 0 action, with the owner as receiver and the back stack entry as argument.
     */
    constructor(owner: BookmarkActionRemoveFailed, entry: BackStackEntry, flag: Boolean) : this(0, owner, entry)

    /**
     * Builds a kind 9 action, with the annotated range as receiver and the opener as argument.
     */
    constructor(scope: WebErrorInfo, range: AnnotatedRange, opener: LinkOpener) : this(9, range, opener)

    /**
     * Builds a kind 20 action; the provider may be null, and kind 20 then falls back to the node.
     */
    constructor(provider: (() -> Any?)?, node: AttachableNode) : this(20, provider, node)

    /**
     * Branches that only cause side effects return Unit; the others return the value they compute,
     * which can be null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {

            0 -> { (receiver as BookmarkActionRemoveFailed).handle(argument as BackStackEntry); Unit }
            1 -> { (receiver as ObserverOwner).addObserver(argument as StateObserver); Unit }
            2 -> { (receiver as EntryEffect).update(argument as BackStackEntry, false); Unit }
            // Falls back to the argument when there is no service provider or when its defaults()
            // returns null; a null argument in that case throws from the !! operator.
            3 -> (receiver as DeviceScope).serviceProvider?.defaults() ?: (argument as ServiceConfig?)!!
            // Looks up the argument string in the scope's registry and wraps whatever the lookup
            // returns.
            4 -> DeviceHandle((receiver as DeviceScope).registry().find(argument as String))
            // Reads the nearest range once, when invoke runs, so the BuildInfoProvider keeps that
            // range even if the scroll position moves later.
            5 -> {
                val content = (receiver as L_2<*>).value as ListItemContent
                val state = argument as ListScrollState
                val range = state.position.nearestRange.value as IntRange
                ListItemProvider(state, content, BuildInfoProvider(range, content))
            }
            // Same steps as kind 5 for grids, except the nearest range holder is first cast to U_2
            // before its value is read.
            6 -> {
                val content = (receiver as L_2<*>).value as GridItemContent
                val state = argument as GridScrollState
                val range = (state.position.nearestRange as U_2).value as IntRange
                GridItemProvider(state, content, BuildInfoProvider(range, content))
            }
            // Compares only selection and composition, not the text. If both match, the state
            // keeps its current object; otherwise the receiver is written into it.
            7 -> { val e = receiver as FieldValue; val e2 = argument as l0_2<Any?>
                val current = e2.value as FieldValue
                if (!(SpanRange.equalsRaw(e.selection, current.selection) && e.composition == current.composition)) e2.value = e // structural sameness
                Unit
            }
            // Kind 8 builds styled text from the scope, or falls back to the argument when the
            // scope or its resulting text is null.
            8 -> {
                val scope = receiver as WebErrorInfo?
                if (scope != null) {
                    val transforms = scope.transforms
                    // With transforms present, each one runs in list order on one shared builder.
                    // For example, two transforms both edit the same FreeInfant, and the second
                    // sees the first one's changes.
                    val text = if (transforms.isEmpty()) {
                        scope.text
                    } else {
                        val builder = FreeInfant(scope.text)
                        for (i in 0 until transforms.size) {
                            (transforms[i] as (Any?) -> Any?).invoke(builder)
                        }
                        builder.text
                    }
                    // Writes the result back into the scope before returning it.
                    scope.text = text
                    if (text != null) return text
                }
                argument as StyledText?
            }
            // Only UrlLink targets do anything. A listener on the link takes priority over opening
            // the URL.
            9 -> {
                val link = (receiver as AnnotatedRange).item as LinkTarget
                val eAppUriHandler = argument as LinkOpener
                if (link is UrlLink) {
                    val listener = link.listener
                    if (listener != null) {
                        listener.onClick(link)
                    } else {
                        try {
                            val url = link.url
                            // The opener must be a ContextLinkOpener. Only
                            // IllegalArgumentException is caught around this block.
                            val opener = eAppUriHandler as ContextLinkOpener
                            try {
                                opener.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                            } catch (ex: ActivityNotFoundException) {
                                // Rewraps the missing-activity error as IllegalArgumentException,
                                // so the outer catch swallows it together with any argument error.
                                throw IllegalArgumentException("Can't open $url.", ex)
                            }
                        } catch (ex: IllegalArgumentException) {
                            // a link that cannot be opened is ignored
                        }
                    }
                }
                Unit
            }
            // If the modifier has no draw callback, nothing happens; otherwise the callback
            // receives a scope built around the argument layer.
            10 -> {
                val callback = (receiver as LayerOwnerNode).modifier.drawCallback()
                if (callback != null) {
                    callback.invoke(LookaheadLayerScope(argument as LookaheadLayer))
                }
                Unit
            }
            // Kind 11 runs a lookahead placement pass. It resets each child's order, announces
            // placement, places the children with the alignment flag handed down, and then reports
            // children that dropped out of placement.
            11 -> {
                val pass = receiver as LookaheadPass
                val passState = pass.passState
                passState.placementCounter = 0
                val children = passState.layoutNode.childrenVector()
                val content = children.content
                val count = children.size
                for (index in 0 until count) {
                    val child = (content[index] as LayoutTreeNode).passState.lookahead!!
                    child.previousPlaceOrder = child.placeOrder
                    // Int.MAX_VALUE marks a child as not placed in this pass, and the check after
                    // placement depends on that mark. The previous order is saved first so that
                    // check can compare the two.
                    child.placeOrder = Int.MAX_VALUE
                    // Children marked InLayoutBlock are moved to NotUsed before placement starts.
                    if (child.measuredBy == MeasuredBy.InLayoutBlock) {
                        child.measuredBy = MeasuredBy.NotUsed
                    }
                }
                pass.forEachAlignmentChild(LayoutCallbacks.beforePlacement)
                val lookaheadLayer = pass.innerLayer().lookaheadLayer
                val state = pass.passState
                // The placing-for-alignment flag is copied to the children's lookahead layers only
                // when the inner layer has a lookahead layer.
                if (lookaheadLayer != null) {
                    val placing = lookaheadLayer.placingForAlignment
                    val list = state.layoutNode.childrenList()
                    val listSize = list.vector.size
                    for (index in 0 until listSize) {
                        val layer = (list[index] as LayoutTreeNode).chain.outerLayer.lookaheadLayer()
                        if (layer != null) {
                            layer.placingForAlignment = placing
                        }
                    }
                }
                (argument as MeasuredLayer).measureResult().placeChildren()
                // Reads the inner layer again after placeChildren instead of reusing the value
                // from before. Each child's flag is reset to false here.
                if (pass.innerLayer().lookaheadLayer != null) {
                    val list = state.layoutNode.childrenList()
                    val listSize = list.vector.size
                    for (index in 0 until listSize) {
                        val layer = (list[index] as LayoutTreeNode).chain.outerLayer.lookaheadLayer()
                        if (layer != null) {
                            layer.placingForAlignment = false
                        }
                    }
                }
                val placed = state.layoutNode.childrenVector()
                val placedContent = placed.content
                val placedCount = placed.size
                for (index in 0 until placedCount) {
                    val child = (placedContent[index] as LayoutTreeNode).passState.lookahead!!
                    val previous = child.previousPlaceOrder
                    val order = child.placeOrder
                    // a child that was placed before but not in this pass
                    if (previous != order && order == Int.MAX_VALUE) {
                        child.notifyPlacementChanged(true)
                    }
                }
                pass.forEachAlignmentChild(LayoutCallbacks.afterPlacement)
                Unit
            }
            // Forwards to the host view's key handler and returns its result.
            12 -> ComposeHostView.handleKeyEvent(receiver as ComposeHostView, argument as KeyEvent)
            // Forwards to the host view's motion handler and returns its result.
            13 -> ComposeHostView.handleMotionEvent(receiver as ComposeHostView, argument as MotionEvent)
            // Kind 14 detaches an interop view holder from the host's views handler.
            14 -> {
                val host = receiver as ComposeHostView
                val r = host.`getAndroidViewsHandler$ui_release`()
                val id: View = argument as InteropViewHolder
                r.removeViewInLayout(id)
                // The inner remove returns the layout node mapped to the holder, and that node is
                // then the key removed from layoutNodeToHolder, so both maps drop the pair
                // together.
                host.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                    .remove(host.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(id))
                // Resets the holder's accessibility importance to AUTO once it is out of the
                // layout.
                id.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                Unit
            }
            // Kind 15 reacts to scrolling by comparing the current range values with the last
            // recorded ones.
            15 -> {
                val e = receiver as ScrollObservation
                val horizontal = e.horizontalRange
                val vertical = e.verticalRange
                val lastX = e.lastHorizontal
                val lastY = e.lastVertical
                // Delta is current minus last. For example, last 10f and current 25f give 15f.
                // With no recorded last value the delta is 0f, so the first observation only
                // records a baseline.
                val g = if (horizontal != null && lastX != null)
                    ((horizontal.value as () -> Any?).invoke() as Number).toFloat() - lastX else 0f
                val tf = if (vertical != null && lastY != null)
                    ((vertical.value as () -> Any?).invoke() as Number).toFloat() - lastY else 0f
                // Focus bounds, view invalidation and range bookkeeping all happen only when at
                // least one axis actually moved.
                if (g != 0f || tf != 0f) {
                    val co = argument as A11yDelegate
                    val virtualId = co.toVirtualId(e.nodeId)
                    val n = co.nodes().lookup(co.accessibilityFocusedId) as NodeEntry?
                    if (n != null) {
                        try {
                            val info = co.accessibilityFocusedInfo
                            if (info != null) {
                                // Refreshes the cached screen bounds of the accessibility-focused
                                // node, since a scroll moves it.
                                info.info.setBoundsInScreen(co.boundsInScreen(n))
                            }
                        } catch (_: IllegalStateException) {
                            // the node info may already be recycled
                        }
                    }
                    val n2 = co.nodes().lookup(co.inputFocusedId) as NodeEntry?
                    if (n2 != null) {
                        try {
                            val info = co.inputFocusedInfo
                            if (info != null) {
                                // Applies the same refresh to the input-focused node.
                                info.info.setBoundsInScreen(co.boundsInScreen(n2))
                            }
                        } catch (_: IllegalStateException) {
                            // the node info may already be recycled
                        }
                    }
                    co.view.invalidate()
                    val z2 = co.nodes().lookup(virtualId) as NodeEntry?
                    val layoutNode = z2?.node?.layoutNode
                    // Ranges are stored and the subtree change is reported only when the scrolled
                    // node still resolves to a layout node.
                    if (layoutNode != null) {
                        if (horizontal != null) co.horizontalRanges.put(virtualId, horizontal)
                        if (vertical != null) co.verticalRanges.put(virtualId, vertical)
                        co.notifySubtreeChanged(layoutNode)
                    }
                }
                // The baselines are updated on every call, whether or not anything moved, so the
                // next delta is measured from the current value.
                if (horizontal != null) e.lastHorizontal = (horizontal.value as () -> Any?).invoke() as Float
                if (vertical != null) e.lastVertical = (vertical.value as () -> Any?).invoke() as Float
                Unit
            }
            // Requests focus on the target only when the selection controller does not already
            // have focus.
            16 -> { if (!(receiver as SelectionController).hasFocus) FocusHelper.requestFocus(argument as FocusTarget); Unit }
            // Kind 17 applies a per-code-point transform to the field text and returns a
            // TransformResult, or null when nothing changed.
            17 -> {
                val state = receiver as TransformedFieldState
                val cached = state.transformedState?.value as TransformResult?
                val source: FieldText = if (cached != null) cached.text else state.source.currentValue()
                val mapping = state.mapping()
                val builder = OffsetMappingBuilder()
                val out = StringBuilder()
                var changed = false
                var index = 0
                var offset = 0
                // Walks the text by code points, so index counts code points while offset counts
                // chars. A surrogate pair advances offset by 2 and index by 1.
                while (offset < source.chars.length) {
                    val codePoint = Character.codePointAt(source, offset)
                    val mapped = (argument as CodePointTransform).transform(index, codePoint)
                    val charCount = Character.charCount(codePoint)
                    if (mapped != codePoint) {
                        // Changes are recorded in output coordinates. For example, for "a😀" with
                        // the emoji mapped to '*', out.length is 1 and charCount is 2, so the
                        // builder records (1, 3, 1).
                        builder.recordChange(out.length, out.length + charCount, Character.charCount(mapped))
                        changed = true
                    }
                    out.appendCodePoint(mapped)
                    offset += charCount
                    index++
                }
                val result = out.toString()
                // When nothing changed, the source object itself is kept, so the identity check
                // below yields null.
                val sequence: CharSequence = if (changed) result else source
                if (sequence !== source) {
                    // Selection and composition are moved through both the new change record and
                    // the existing mapping.
                    val selection = SelectionMapper.mapRange(source.selection, builder, mapping)
                    val composition = source.composition
                    val mappedComposition = if (composition != null) {
                        SpanRange(SelectionMapper.mapRange(composition.packed, builder, mapping))
                    } else {
                        null
                    }
                    TransformResult(FieldText(sequence, selection, mappedComposition, null, 24), builder)
                } else {
                    null
                }
            }
            // Applies a field change to the current source value through the existing mapping and
            // returns the result.
            18 -> {
                val state = receiver as TransformedFieldState
                SelectionMapper.mapValue(state.source.currentValue(), argument as FieldChange, state.mapping())
            }
            // Builds a diagnostic message from the controller's dragging handle and the handle
            // kind passed in.
            19 -> "Selection Handle drag cancelled for draggingHandle: " + (receiver as SelectionController).draggingHandle() +
                " definedOn: " + (argument as HandleKind)
            // Bounds from the provider win when both the provider and its result are non-null.
            // Otherwise the attached node's full size at offset zero is used, and a detached node
            // gives null.
            20 -> {
                val provider = receiver as (() -> Any?)?
                if (provider != null) {
                    val bounds = provider.invoke() as Bounds?
                    if (bounds != null) return bounds
                }
                val node = argument as AttachableNode
                if (node.baseNode().isAttached) {
                    RectFactory.fromOffsetAndSize(0L, SizeConversions.toFloatSize(node.size))
                } else {
                    null
                }
            }
            // Kind 21 computes a packed point. x comes from the drag start, clamped to the
            // handle's line; y is that line's vertical middle.
            21 -> {
                val size = ((argument as l0_2<Any?>).value as PackedSize).packed
                val manager = receiver as FieldSelectionManager
                val start = manager.dragStart()
                // both coordinates NaN: no position
                var result = 9205357640488583168L
                // Any missing piece leaves the sentinel result: no drag start, empty text, no
                // handle, no layout result, or no field text.
                if (start != null) {
                    val text = manager.fieldState?.let { it.textDelegate.text }
                    if (text != null && text.chars.length != 0) {
                        val handle = (manager.draggingHandle as g1_2<*>).value as HandleKind?
                        if (handle != null) {
                            val selection = manager.currentValue().selection
                            val offset = when (handle) {
                                // The selection packs its start in the upper 32 bits and its end
                                // in the lower 32 bits. Cursor and SelectionStart both read the
                                // upper half.
                                HandleKind.Cursor, HandleKind.SelectionStart -> (selection shr 32).toInt()
                                HandleKind.SelectionEnd -> (selection and 0xffffffffL).toInt()
                            }
                            val layout = manager.fieldState?.layoutResult()
                            if (layout != null) {
                                val fieldText = manager.fieldState?.let { it.textDelegate.text }
                                if (fieldText != null) {
                                    // Maps the original offset into transformed text and clamps it
                                    // to [0, length], so an offset past the end still finds a
                                    // line.
                                    val index = manager.offsetMapping.originalToTransformed(offset)
                                        .coerceIn(0, fieldText.chars.length)
                                    val x = Float.fromBits((layout.toLayoutOffset(start.packed) shr 32).toInt())
                                    val textLayout = layout.layout
                                    val line = textLayout.paragraphs.lineForOffset(index)
                                    val left = textLayout.lineLeft(line)
                                    val right = textLayout.lineRight(line)
                                    // The min and max of left and right allow for lines whose left
                                    // edge lies to the right of their right edge.
                                    val clamped = x.coerceIn(Math.min(left, right), Math.max(left, right))
                                    // Rejects x when clamping moved it by more than half the
                                    // width. The width is the upper 32 bits of size read as an Int
                                    // and halved with integer division. Example: width bits 41
                                    // give 20, so x 130 clamped to 110 is accepted, but x 140 is
                                    // not. A zero size skips this check.
                                    if (PackedSize.equalsRaw(size, 0L) || !(Math.abs(x - clamped) > (size shr 32).toInt() / 2)) {
                                        val paragraphs = textLayout.paragraphs
                                        val top = paragraphs.lineTop(line)
                                        // Vertical middle of the line; for example, top 100 and
                                        // bottom 140 give 120.
                                        val y = (paragraphs.lineBottom(line) - top) / 2 + top
                                        // Packs the raw bits of the clamped x into the upper half
                                        // and the raw bits of y into the lower half.
                                        result = (clamped.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                                    }
                                }
                            }
                        }
                    }
                }
                PackedOffset(result)
            }
            // Runs the click action and always reports the event as handled.
            22 -> {
                (receiver as ClickAction).invoke()
                if ("PrimaryNotEditable" == "PrimaryEditable") {
                    val controller = argument as KeyboardController?
                    if (controller != null) {
                        (controller as DefaultKeyboardController).show()
                    }
                }
                true
            }
            // The collapse task is launched only if the anchored state accepts PartiallyExpanded;
            // the branch returns true either way.
            23 -> {
                val e = receiver as SheetModel
                if (e.anchoredState.confirmValueChange.invoke(SheetPosition.PartiallyExpanded) as Boolean) {
                    LaunchHelper.launch(argument as TaskScope, null, null, CollapseTask(e, null), 3)
                }
                true
            }
            // Kind 24 clears queued items matching the entry, but only when that entry is not the
            // queue's current key.
            24 -> {
                val queue = argument as FadeQueue
                val current = queue.currentKey
                val entry = receiver as QueueEntry
                if (entry != current) {
                    queue.items.removeAll(EntryMatcher(entry, 1) as (Any?) -> Boolean)
                    val scope = queue.scope
                    if (scope != null) {
                        (scope as B0_2).c()
                    }
                }
                Unit
            }
            // Mode 0 is Context.MODE_PRIVATE.
            25 -> (receiver as Context).getSharedPreferences(argument as String, 0)
            // Kind 26 unregisters every accessibility listener the holder registered: the state
            // listener always, the touch exploration listener when present.
            26 -> {
                val holder = receiver as AccessibilityStateHolder
                val manager = argument as AccessibilityManager
                manager.removeAccessibilityStateChangeListener(holder)
                val touchListener = holder.touchListener
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                // The services listener is removed only on API 33 and later, where the platform
                // offers that listener type.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = holder.servicesListener
                    if (servicesListener != null) {
                        AccessibilityListenerKt.removeServicesListener(manager, ListenerCasts.toPlatformListener(servicesListener))
                    }
                }
                Unit
            }
            // Kind 27 snaps the draggable to the anchor named by the argument.
            27 -> {
                val model = receiver as DraggableModel
                val dragScope = model.dragScope
                val position = model.anchors().positionOf(argument)
                // A NaN position means the argument has no anchor. In that case the drag owner is
                // left alone and the drag target is not cleared, but setCurrent still runs.
                if (!position.isNaN()) {
                    val owner = dragScope.owner
                    (owner.offset as a1_2).q(position)
                    (owner.lastVelocity as a1_2).q(0.0f)
                    model.setDragTarget(null)
                }
                model.setCurrent(argument)
                Unit
            }
            // Hands the context and the spec's file name to d_2.y and returns its result.
            28 -> {
                val context = receiver as Context
                d_2.y(context, (argument as StoreSpec).fileName)
            }
            else -> {
                // Every kind not listed above, including any out-of-range value, lands here. It
                // passes an empty map together with the registry and holder.
                val map = emptyMap<Any?, Any?>()
                val holder = argument as RestorableHolder
                val registry = receiver as RestorableRegistry
                q0_2(registry, map, holder)
            }
        }
    }
}
