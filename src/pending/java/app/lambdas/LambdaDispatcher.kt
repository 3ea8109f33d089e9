/*
 * Runs the bodies of many single-argument callbacks behind one Function1. The kind fixed at
 * construction picks a branch in invoke, and receiver and extra hold that branch's captured
 * values, cast back to the types the branch expects. Branches cover view insets setup, navigation
 * pop-up options, touch and key dispatch, semantics placement, future completion, link styling and
 * clipping, component-callback registration, input-session teardown and lifecycle-driven content
 * updates. Several branches return a HandleCallback built from the same captures instead of a
 * plain Unit.
 */
package app.lambdas

import android.content.Context
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.animation.AnimatedValueHolder
import app.callbacks.ScopeCallback
import app.composables.ComposableBlock
import app.coroutines.AsyncResult
import app.coroutines.JobScope
import app.focus.DefaultFocusMover
import app.focus.FocusMover
import app.graphics.PathHolder
import app.graphics.PathRecorder
import app.graphics.PlatformPath
import app.handles.ListCollector
import app.input.InputHolder
import app.input.TextSelection
import app.keyevent.BufferCopier
import app.keyevent.KeyEventWrapper
import app.lazylayout.GridItemsSource
import app.lazylayout.ItemsWindow
import app.movie.MapCallbackAdapter
import app.navcompose.ObserverHolder
import app.navcompose.RouteHostState
import app.nodes.ReferenceHolder
import app.platform.CancellableHandle
import app.platform.ConfigurationCallbacks
import app.platform.ContentUpdater
import app.platform.FrameObserver
import app.platform.FrameSource
import app.platform.LifecycleEvent
import app.platform.LifecycleHolder
import app.platform.ObserverSet
import app.platform.ResourceCallbacks
import app.platform.ScopeFactory
import app.platform.ScopeHolder
import app.platform.ScopeJob
import app.pointer.TouchHandler
import app.pointer.TouchState
import app.refs.DispatchStateHolder
import app.review.compose.IssueReceiptInfo
import app.richtext.AnnotatedRange
import app.richtext.TextAccumulator
import app.richtext.TextLayoutData
import app.richtext.TextSource
import app.richtext.TextSpanInfo
import app.search.filter.MiscLambda
import app.search.filter.NullResultLambda
import app.selection.ModalHandler
import app.semantics.SemanticsKey
import app.semantics.SemanticsScope
import app.text.FocusMode
import app.text.KeyEventState
import app.text.KeyEventUtils
import app.text.LayoutCallback
import app.text.LayoutCheck
import app.text.LayoutRequest
import app.text.LinkInteractionState
import app.text.LinkShape
import app.text.ListSelection
import app.text.ProviderHolder
import app.text.WebErrorInfo
import app.ui.AnimSpec
import app.ui.HostRouteController
import app.ui.NavOptionsBuilderDefaults
import app.ui.NavOptionsDsl
import app.ui.PopUpSpec
import app.ui.RouteGraph
import app.ui.RouteNode
import app.ui.RouteNodes
import app.ui.dispatch.NoOpLambda
import app.units.PackedOffset
import app.viewcompat.ViewInsetsSupport
import app.viewcompat.ViewSupport
import java.util.concurrent.CancellationException
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.min

// Several one-argument lambdas merged into one class; [kind] selects the body.
class LambdaDispatcher(
    val kind: Int,
    val receiver: Any?,
    val extra: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Always selects kind 19, the link-style branch. Only receiver and extra are kept, matching
     * the AnnotatedRange and LinkInteractionState casts that branch makes.
     */
    constructor(first: WebErrorInfo, receiver: AnnotatedRange, extra: LinkInteractionState) : this(19, receiver, extra)

    /**
     * Every branch casts arg, receiver and extra to the types its kind expects. Pairing a kind
     * with captures of other types fails with ClassCastException when invoke runs, not at
     * construction.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {

            // Kind 0 lets only the first caller, seen while accessCount is still 0, install
            // holder.insetsListener on the view. Every call raises the count, so later calls skip
            // the setup and just return a HandleCallback over the same holder and view.
            0 -> {
                val scope = arg as androidx.compose.runtime.O_2
                val holder = receiver as LayoutHolder
                val accessCount = holder.accessCount
                val view = extra as View
                if (accessCount == 0) {
                    val viewMap = ViewSupport.viewMap
                    val listener = holder.insetsListener
                    ViewInsetsSupport.setApplyInsetsListener(view, listener)
                    // A view that is already attached is asked for insets right away, because the
                    // listener was set after attachment.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewSupport.setInsetsAnimationCallback(view, listener)
                }
                holder.accessCount++
                return HandleCallback(0, holder, view)
            }
            // Kind 1 and the final else branch look up the item at the given index in extra, pass
            // it to the receiver's invoke and return that result. An index outside the list throws
            // IndexOutOfBoundsException.
            1 -> {
                val idx = (arg as Number).toInt()
                val attrs = extra as List<*>
                val attr = attrs[idx]
                return (receiver as MapCallbackAdapter).invoke(attr)
            }
            2 -> {
                val idx = (arg as Number).toInt()
                val attrs = extra as List<*>
                attrs[idx]
                receiver as NoOpLambda
                return null
            }
            // Kind 3 fills navigation options. The enter and exit animation ids start at -1 and
            // keep that value unless the defaults block sets them; both are then copied into
            // builder.options.
            3 -> {
                val builder = arg as NavOptionsDsl
                val animDefaults = NavOptionsBuilderDefaults.animDefaults
                val animBuilder = AnimSpec()
                animBuilder.enter = -1
                animBuilder.exit = -1
                animDefaults.invoke(animBuilder)
                val options = builder.options
                options.enterAnim = animBuilder.enter
                options.exitAnim = animBuilder.exit
                val current = receiver as RouteNode
                // Pop-up handling runs only when the receiver is a RouteGraph. For a plain
                // RouteNode only the animations are set.
                if (current is RouteGraph) {
                    val nodeSentinel = RouteNode.sentinel
                    val iterator = RouteNodes.hierarchy(current).iterator()
                    // Stops as soon as the hierarchy contains the parent of the current destination;
                    // otherwise pops up to the root of the controller's graph.
                    while (true) {
                        val hasNext = iterator.hasNext()
                        val navController = extra as HostRouteController
                        if (!hasNext) {
                            val graphSentinel = RouteGraph.sentinel
                            val graph = navController.graph()
                            // The root id is the last node reached by following parentOf from the
                            // controller's graph, so popUpTo targets the topmost ancestor. Whether
                            // that pop is inclusive comes from the pop-up defaults block.
                            val rootId = generateSequence<RouteNode>(graph, NavOptionsBuilderDefaults.parentOf).last().id
                            val popUpTo = NavOptionsBuilderDefaults.popUpToDefaults
                            builder.popUpToId = rootId
                            val popUpSpec = PopUpSpec()
                            popUpTo.invoke(popUpSpec)
                            builder.popUpToInclusive = popUpSpec.inclusive
                            break
                        }
                        val destination = iterator.next() as RouteNode
                        val currentDestination = navController.currentDestination()
                        // The comparison uses equals against the current destination's parent. If
                        // there is no current destination, the parent is null and no node from the
                        // hierarchy can match, so the loop runs to the root case.
                        if (destination == currentDestination?.parent) {
                            break
                        }
                    }
                }
                return Unit
            }
            // Kind 4 forwards every motion event to the touch handler.
            4 -> {
                val event = arg as MotionEvent
                val action = event.actionMasked
                val wrapper = extra as TouchHandler
                // onTouchEvent is lateinit: reading it before it is set throws.
                if (action == 0) {
                    val handler = wrapper.onTouchEvent
                    val dispatchState: TouchState = if (handler.invoke(event) as Boolean) TouchState.Dispatching else TouchState.NotDispatching
                    val stateHolder = receiver as DispatchStateHolder
                    stateHolder.state = dispatchState
                } else {
                    val handler = wrapper.onTouchEvent
                    handler.invoke(event)
                }
                return Unit
            }
            // Kind 5 moves the controller's lifecycle observer to a new owner: it is removed from
            // the old owner's lifecycle, if there was one, and added to the new one. Repeating the
            // call with the same owner adds nothing.
            5 -> {
                val scope = arg as androidx.compose.runtime.O_2
                val navController = receiver as HostRouteController
                val owner = extra as LifecycleOwner
                if (owner != navController.lifecycleOwner) {
                    val oldOwner = navController.lifecycleOwner
                    val callback = navController.lifecycleObserver
                    if (oldOwner != null) {
                        val oldLifecycle: Lifecycle? = oldOwner.lifecycle
                        oldLifecycle?.removeObserver(callback)
                    }
                    navController.lifecycleOwner = owner
                    owner.lifecycle.addObserver(callback)
                }
                return ObserverHolder(0)
            }
            // Kind 6 only wraps the state and host state in a HandleCallback; the arg is cast but
            // not read.
            6 -> {
                val scope = arg as androidx.compose.runtime.O_2
                val state = receiver as androidx.compose.runtime.x1_2
                val hostState = extra as RouteHostState
                return HandleCallback(2, state, hostState)
            }
            // Kind 7 asks the span layout for the span of the item at index and builds child
            // constraints for that span. The items window then creates the item with those
            // constraints and its own spacing.
            7 -> {
                val index = (arg as Number).toInt()
                val holder = receiver as GridItemsSource
                val spans = holder.spanLayout
                val lineCount = spans.lineCount
                val span = spans.spanOf(index)
                val constraints = holder.childConstraints(0, span)
                val itemsWindow = extra as ItemsWindow
                return itemsWindow.createItem(index, constraints, 0, span, itemsWindow.spacing)
            }
            8 -> {
                val idx = (arg as Number).toInt()
                val items = extra as List<*>
                items[idx]
                receiver as IssueReceiptInfo
                return null
            }
            // Kind 9 sets placingFlag only while the ListCollector runs over keys, so the block
            // sees it true and code after it sees it false.
            9 -> {
                val builder = arg as SemanticsScope
                val keys = extra as ArrayList<*>
                val block = ListCollector(0, keys)
                builder.placingFlag = true
                block.invoke(builder)
                builder.placingFlag = false
                val state = receiver as androidx.compose.runtime.l0_2
                state.value
                return Unit
            }
            // Kind 10 completes the receiver's future from a finished AsyncResult. A null error
            // means success, and the value comes from completedValue; a CancellationException
            // leads to cancel(true); any other throwable is passed to setException.
            10 -> {
                val err = arg as Throwable?
                val completer = receiver as androidx.concurrent.futures.j
                // Each path sets d to true first. It clears a, b and c only when the call on b.e
                // returns true; if b is already null, nothing more happens.
                if (err != null) {
                    if (err is CancellationException) {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.e.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.e.setException(err)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    val result = (extra as AsyncResult).completedValue()
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.e.set(result)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
                return Unit
            }
            11 -> {
                val idx = (arg as Number).toInt()
                val entries = extra as EnumEntries<*>
                entries[idx]
                receiver as NullResultLambda
                return null
            }
            12 -> {
                val idx = (arg as Number).toInt()
                val entries = extra as List<*>
                entries[idx]
                receiver as NullResultLambda
                return null
            }
            13 -> {
                val index = (arg as Number).toInt()
                val entries = extra as List<*>
                entries[index]
                receiver as NullResultLambda
                return null
            }
            // Kind 14 calls notify only when the new selection differs, by equals, from the one
            // captured in receiver. Two nulls count as equal, so nothing is notified.
            14 -> {
                val selection = arg as TextSelection?
                val latest = receiver as TextSelection?
                if (latest != selection) {
                    val notify = extra as Function1<Any?, Any?>
                    notify.invoke(selection)
                }
                return Unit
            }
            15 -> {
                // Kind 15 returns true only in Selection mode, for key code 4 when eventType
                // reports 1, after clearing the selection through the modal handler. Every other
                // key event returns false.
                val keyWrapper = arg as KeyEventWrapper
                val nativeEvent = keyWrapper.keyEvent
                val stateHolder = receiver as KeyEventState
                var handled = 0
                val isSelection = stateHolder.mode() == FocusMode.Selection
                if (isSelection) {
                    val isBack = nativeEvent.keyCode == 4
                    if (isBack) {
                        val action = BufferCopier.eventType(nativeEvent)
                        val isKeyUp = action == 1
                        if (isKeyUp) {
                            val handler = extra as ModalHandler
                            handler.deselect(null)
                            handled = 1
                        }
                    }
                }
                return handled != 0
            }
            // Kind 16 asks ListSelection for placements from the receiver list and the provider. A
            // null result places nothing.
            16 -> {
                val builder = arg as SemanticsScope
                val provider = (extra as ProviderHolder).provider as Function0<*>
                val list = ListSelection.collectPlacements(receiver as List<*>, provider)
                if (list != null) {
                    val size = list.size
                    for (i in 0 until size) {
                        val pair = list[i] as Pair<*, *>
                        val key = pair.component1() as SemanticsKey
                        // The offset is a deferred lambda evaluated at placement time. A missing
                        // lambda places the key at packed offset 0L.
                        val offset = pair.component2() as Function0<*>?
                        val resolved = if (offset != null) (offset.invoke() as PackedOffset).packed else 0L
                        SemanticsScope.place(builder, key, resolved)
                    }
                }
                return Unit
            }
            // Kind 17 handles only events from a non-virtual device that supports source 513,
            // whose eventType is 2 and whose source is not 257. Anything else returns false.
            17 -> {
                val keyWrapper = arg as KeyEventWrapper
                val nativeEvent = keyWrapper.keyEvent
                val device = nativeEvent.device
                var handled = 0
                if (device != null && device.supportsSource(513) && !device.isVirtual
                    && BufferCopier.eventType(nativeEvent) == 2 && nativeEvent.source != 257
                ) {
                    val isDpadUp = KeyEventUtils.hasKeyCode(19, nativeEvent)
                    val focusMover = receiver as FocusMover
                    // Direction codes passed to moveFocus: 3 left, 4 right, 5 up, 6 down.
                    if (isDpadUp) {
                        handled = if ((focusMover as DefaultFocusMover).moveFocus(5)) 1 else 0
                    } else if (KeyEventUtils.hasKeyCode(20, nativeEvent)) {
                        handled = if ((focusMover as DefaultFocusMover).moveFocus(6)) 1 else 0
                    } else if (KeyEventUtils.hasKeyCode(21, nativeEvent)) {
                        handled = if ((focusMover as DefaultFocusMover).moveFocus(3)) 1 else 0
                    } else if (KeyEventUtils.hasKeyCode(22, nativeEvent)) {
                        handled = if ((focusMover as DefaultFocusMover).moveFocus(4)) 1 else 0
                    } else if (KeyEventUtils.hasKeyCode(23, nativeEvent)) {
                        val keyboard = (extra as KeyEventState).keyboard
                        if (keyboard != null) {
                            (keyboard as CancellableHandle).show()
                        }
                        handled = 1
                    }
                }
                return handled != 0
            }
            // Kind 18, like kind 6, only wraps its two captures in a HandleCallback without
            // reading the arg.
            18 -> {
                val scope = arg as androidx.compose.runtime.O_2
                val session = receiver as androidx.compose.runtime.l0_2
                val animated = extra as AnimatedValueHolder
                return HandleCallback(5, session, animated)
            }
            // Kind 19 restyles link ranges by interaction state. Flag bits 1, 2 and 4 of
            // flagsState enable the focused, hovered and pressed styles, each merged on top of the
            // previous result.
            19 -> {
                val request = arg as LayoutRequest
                val range = receiver as AnnotatedRange
                val source = range.item
                val styles = (source as TextSource).styles()
                val baseStyle = styles?.style
                val flagsState = (extra as LinkInteractionState).flags
                var focused = if (((flagsState as androidx.compose.runtime.c1_2).p() and 1) != 0) {
                    (source as TextSource).styles()?.focusedStyle
                } else {
                    null
                }
                // The merge order is base, then focused, then hovered, then pressed. With flags 5
                // the result is base.merge(focused).merge(null).merge(pressed); with no flags and
                // no base style, linkStyle ends up null.
                if (baseStyle != null) {
                    focused = baseStyle.merge(focused)
                }
                var hovered = if (((flagsState as androidx.compose.runtime.c1_2).p() and 2) != 0) {
                    (source as TextSource).styles()?.hoveredStyle
                } else {
                    null
                }
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                val pressed = if ((4 and (flagsState as androidx.compose.runtime.c1_2).p()) != 0) {
                    (source as TextSource).styles()?.pressedStyle
                } else {
                    null
                }
                val linkStyle = if (hovered != null) hovered.merge(pressed) else pressed
                // Each span of the request's text goes through LayoutCallback with range and
                // linkStyle. Each span is replaced in place by a TextSpanInfo built from the
                // returned tag, start, end and item, so span count and order stay the same.
                val matched = Ref.BooleanRef()
                val layoutCallback = LayoutCallback(matched, range, linkStyle)
                val accumulator = TextAccumulator(request.source)
                val items = accumulator.ranges
                val size = items.size
                for (index in 0 until size) {
                    val layoutResult = layoutCallback.invoke((items[index] as TextSpanInfo).toRange(Int.MIN_VALUE)) as AnnotatedRange
                    items[index] = TextSpanInfo(layoutResult.tag, layoutResult.start, layoutResult.end, layoutResult.item)
                }
                // The rebuilt text replaces request.result; no other field of the request is
                // changed here.
                request.result = accumulator.build()
                return Unit
            }
            // Kind 20 builds a clip shape for a link. Only when LayoutCheck passes, a layout value
            // is present and the range maps into it does it set the shape on the recorder with
            // clipping on; otherwise the recorder is left untouched.
            20 -> {
                val feature = arg as PathHolder
                val linkState = receiver as WebErrorInfo
                var path: PlatformPath? = null
                if (LayoutCheck(linkState, 2).invoke() as Boolean) {
                    val value = (linkState.layoutState as androidx.compose.runtime.g1_2).value as TextLayoutData?
                    if (value != null) {
                        val linkRange = WebErrorInfo.rangeFor(extra as AnnotatedRange, value)
                        if (linkRange != null) {
                            val selStart = linkRange.start
                            val selEnd = linkRange.end
                            val rangePath = value.pathForRange(selStart, selEnd)
                            val startBox = value.boundingBox(selStart)
                            // last is the index of the range's final character, so selEnd must
                            // exceed selStart for that bounding box to lie inside the range.
                            val last = selEnd - 1
                            val endBox = value.boundingBox(last)
                            val paragraphs = value.paragraphs
                            // When the first and last characters share a line, the shift uses the
                            // smaller of their two left edges. Across lines the horizontal shift
                            // stays 0 and only the top is moved.
                            val left = if (paragraphs.lineOf(selStart) == paragraphs.lineOf(last)) {
                                min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            // Packs (left, top) into one long and negates both halves, so the path is moved to the origin.
                            val packed = (left.toRawBits().toLong() shl 32 or (startBox.top.toRawBits().toLong() and 0xffffffffL)) xor
                                (Long.MIN_VALUE or 0x80000000L)
                            // For example, left 12f and top 40f give setTranslate(-12f, -40f),
                            // which moves the range's top-left corner to the origin. The path's
                            // matrix is created once and reset on later calls, so translations do
                            // not pile up.
                            val matrix = rangePath.matrix
                            if (matrix == null) {
                                rangePath.matrix = Matrix()
                            } else {
                                matrix.reset()
                            }
                            rangePath.matrix!!.setTranslate(
                                Float.fromBits((packed shr 32).toInt()),
                                Float.fromBits((packed and 0xffffffffL).toInt()),
                            )
                            rangePath.path.transform(rangePath.matrix!!)
                            path = rangePath
                        }
                    }
                }
                var shape: LinkShape? = null
                if (path != null) {
                    shape = LinkShape(path, 1)
                }
                if (shape != null) {
                    val recorder = feature as PathRecorder
                    recorder.setShape(shape)
                    recorder.setClip(true)
                }
                return Unit
            }
            // Kind 21 places fixed offsets first, then evaluates deferred ones. Either list may be
            // null and is then skipped, and a null deferred offset places its key at 0L.
            21 -> {
                val builder = arg as SemanticsScope
                val fixedPlacements = receiver as ArrayList<*>?
                if (fixedPlacements != null) {
                    val size = fixedPlacements.size
                    for (i in 0 until size) {
                        val pair = fixedPlacements[i] as Pair<*, *>
                        val key = pair.component1() as SemanticsKey
                        val offset = pair.component2() as PackedOffset
                        SemanticsScope.place(builder, key, offset.packed)
                    }
                }
                val lazyPlacements = extra as ArrayList<*>?
                if (lazyPlacements != null) {
                    val size = lazyPlacements.size
                    for (i in 0 until size) {
                        val pair = lazyPlacements[i] as Pair<*, *>
                        val key = pair.component1() as SemanticsKey
                        val offset = pair.component2() as Function0<*>?
                        val resolved = if (offset != null) (offset.invoke() as PackedOffset).packed else 0L
                        SemanticsScope.place(builder, key, resolved)
                    }
                }
                return Unit
            }
            // Kinds 22 and 23 register the callbacks on the application context, not on the given
            // one. Both the context and the callbacks go into the returned HandleCallback.
            22 -> {
                val scope = arg as androidx.compose.runtime.O_2
                val context = receiver as Context
                val applicationContext = context.applicationContext
                val callbacks = extra as ConfigurationCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                return HandleCallback(7, context, callbacks)
            }
            23 -> {
                val scope = arg as androidx.compose.runtime.O_2
                val context = receiver as Context
                val applicationContext = context.applicationContext
                val callbacks = extra as ResourceCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                return HandleCallback(8, context, callbacks)
            }
            // Kind 24 wraps the scope holder in a ScopeCallback and pairs it with the factory in a
            // new ScopeJob; the JobScope argument is only cast.
            24 -> {
                val scope = arg as JobScope
                val scopeHolder = extra as ScopeHolder
                val callback = ScopeCallback(scopeHolder, 14)
                val factory = receiver as ScopeFactory
                return ScopeJob(factory, callback)
            }
            // Kind 25 runs the same teardown whatever err is. Under job.lock it marks the job
            // disposed, closes each still-reachable holder's open connection and empties the list;
            // outside the lock it clears the session and stops input.
            25 -> {
                val err = arg as Throwable?
                val job = receiver as ScopeJob
                synchronized(job.lock) {
                    job.disposed = true
                    val store = job.connections
                    val refs = store.items
                    val total = store.size
                    for (i in 0 until total) {
                        // A reference that yields null, or a holder with no connection, is
                        // skipped. connection is nulled after close, so this loop never closes the
                        // same connection twice.
                        val holder = (refs[i] as ReferenceHolder).get() as InputHolder?
                        if (holder != null) {
                            val activeConnection = holder.connection
                            if (activeConnection != null) {
                                holder.close(activeConnection)
                                holder.connection = null
                            }
                        }
                    }
                    job.connections.clear()
                }
                val inputState = (extra as ScopeHolder).inputState
                inputState.session.set(null)
                inputState.inputService.stopInput()
                return Unit
            }
            // Kind 26 removes a frame observer from the observer set under that set's lock,
            // whatever err is.
            26 -> {
                val err = arg as Throwable?
                val observerSet = receiver as ObserverSet
                val observer = extra as FrameObserver
                synchronized(observerSet.lock) {
                    observerSet.observers.remove(observer)
                }
                return Unit
            }
            // Kind 27 unregisters the observer as a choreographer frame callback, again ignoring
            // err.
            27 -> {
                val err = arg as Throwable?
                val frameSource = receiver as FrameSource
                frameSource.choreographer.removeFrameCallback(extra as FrameObserver)
                return Unit
            }
            // Kind 28 ignores events once the holder is disposed; otherwise it stores the latest
            // content every time.
            28 -> {
                val event = arg as LifecycleEvent
                val holder = receiver as LifecycleHolder
                if (!holder.disposed) {
                    val lifecycle = event.owner.lifecycle
                    val content = extra as ComposableBlock
                    holder.content = content
                    // The first event only starts observing that lifecycle with the holder as
                    // observer. Later events push the content into the composition at once, but
                    // only when the lifecycle is at least CREATED; otherwise only the stored
                    // content changes.
                    if (holder.observedLifecycle == null) {
                        holder.observedLifecycle = lifecycle
                        lifecycle.addObserver(holder)
                    } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val updater = ContentUpdater(holder, content)
                        val block = ComposableBlock(updater, true, -2000640158)
                        holder.composition.setContent(block)
                    }
                }
                return Unit
            }
            else -> {
                // Any kind not listed above, including negative values and values past 28, lands
                // here and behaves like kind 1 with a MiscLambda receiver.
                val idx = (arg as Number).toInt()
                val items = extra as List<*>
                val item = items[idx]
                return (receiver as MiscLambda).invoke(item)
            }
        }
    }
}
