// SuspendFunction is internal to the standard library.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.flows

import app.closures.DescriptorFlag
import app.destination.SearchAreaViewModel
import app.filter.FocusDirectionEvent
import app.filter.FocusStatusValue
import app.focus.FocusGainedAction
import app.focus.FocusHostView
import app.focus.FocusTrackingNode
import app.focus.PinLookup
import app.focus.PinnableEntry
import app.geometry.Bounds
import app.interaction.FocusEnded
import app.interaction.FocusStarted
import app.node.NodeUtils
import app.rpc.args.SearchNavigation
import app.rpc.items.NavigationItem
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * One function-reference class serves several unrelated two-argument targets, with kind choosing
 * the branch in invoke. Both arguments arrive as Any? and are cast to the types that branch
 * expects, so a mismatch throws ClassCastException. SuspendFunction marks it as usable for the
 * suspend targets of kinds 4 and 5.
 */
internal class SearchDelegateFunction : FunctionReferenceImpl, Function2<Any?, Any?, Any?>, SuspendFunction {
    // Selects which of the merged references this instance invokes.
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Convenience constructor bound to SearchAreaViewModel.sendSearchType with arity 2 and flags
     * 0, so invoke always takes the sendSearchType branch.
     */
    constructor(receiver: Any?) : super(
        2,
        receiver,
        SearchAreaViewModel::class.java,
        "sendSearchType",
        "sendSearchType(Ljp/co/valvilio/travel/andro/search/data/SearchType;Ljp/co/valvilio/travel/andro/search/data/AreaType;)V",
        0
    ) {
        kind = 3
    }

    /**
     * Kinds 0, 3 and the fallback branch return Unit, kind 1 returns whatever requestFocus
     * returns, kind 2 returns a Boolean, and kinds 4 and 5 return the suspend call's raw result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val item = p1 as NavigationItem
            val checked = p2 as Boolean
            (this.receiver as SearchNavigation).onItemChecked(item, checked)
            Unit
        }
        1 -> {
            val direction = p1 as FocusDirectionEvent?
            val bounds = p2 as Bounds?
            FocusHostView.requestFocus(this.receiver as FocusHostView, direction, bounds)
        }
        2 -> {
            val descriptor = p1 as SerialDescriptor
            // The index may arrive as any Number, so it is narrowed with toInt rather than cast to
            // Int.
            val index = (p2 as Number).toInt()
            val flag = this.receiver as DescriptorFlag
            // Marks a required element whose descriptor is nullable
            val requiredNullable =
                !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
            // The flag is both stored on the receiver and returned. For example, a non-optional
            // element with a nullable descriptor gives true, while an optional element gives false
            // whatever its nullability.
            flag.requiredNullable = requiredNullable
            requiredNullable
        }
        3 -> {
            (this.receiver as SearchAreaViewModel).sendSearchType(p1 as SearchType, p2 as AreaType?)
            Unit
        }
        4 -> {
            val guests = p1 as Guests
            // Because the continuation is passed by hand, the value returned may be the
            // coroutine-suspended marker rather than Unit, and it goes back to the caller
            // unchanged.
            val continuation = p2 as Continuation<Unit>
            // Calls the suspend function directly with the caller's continuation
            val update = (this.receiver as SearchRepository)::updateGuests as (Guests, Continuation<Unit>) -> Any?
            update(guests, continuation)
        }
        5 -> {
            val type = p1 as SearchType
            val continuation = p2 as Continuation<Unit>
            // Calls the suspend function directly with the caller's continuation
            val update = (this.receiver as SearchRepository)::updateType as (SearchType, Continuation<Unit>) -> Any?
            update(type, continuation)
        }
        else -> {
            // Any kind other than 0 to 5 lands here, with p2 treated as the new focus status and
            // p1 as the old one. Nothing happens unless the node is attached and the focused flag
            // actually changed.
            val node = this.receiver as FocusTrackingNode
            if (node.isAttached) {
                val focused = (p2 as FocusStatusValue).isFocused()
                if (focused != (p1 as FocusStatusValue).isFocused()) {
                    node.onFocusChange?.invoke(focused)
                    if (focused) {
                        // On gaining focus, FocusGainedAction is launched in the node's scope.
                        // Then a pinnable entry is looked up through PinLookup, pinned, and kept
                        // so that losing focus can release it.
                        node.nodeScope().launch(block = FocusGainedAction(node, null))
                        val pinned = Ref.ObjectRef<PinnableEntry?>()
                        NodeUtils.observe(node, PinLookup(pinned, node))
                        val entry = pinned.element
                        entry?.pin()
                        node.pinnedEntry = entry
                        val coordinates = node.coordinates
                        // Bounds are reported only when coordinates exist and their tail node is
                        // attached.
                        if (coordinates != null && coordinates.tailNode().isAttached) {
                            node.boundsObserver()?.onBoundsChanged(node.coordinates)
                        }
                    } else {
                        // Losing focus releases the pin taken on gain, clears it, and reports null
                        // bounds to the observer.
                        node.pinnedEntry?.release()
                        node.pinnedEntry = null
                        node.boundsObserver()?.onBoundsChanged(null)
                    }
                    // Invalidation runs after either transition, before any interaction events are
                    // emitted.
                    NodeUtils.invalidate(node)
                    val source = node.interactionSource
                    if (source != null) {
                        // A pending focus interaction is always ended first
                        node.focusInteraction?.let {
                            node.emitInteraction(source, FocusEnded(it))
                            node.focusInteraction = null
                        }
                        // Only gaining focus starts a new interaction, which is stored so the next
                        // change can end it. After losing focus, focusInteraction stays null.
                        if (focused) {
                            val interaction = FocusStarted()
                            node.emitInteraction(source, interaction)
                            node.focusInteraction = interaction
                        }
                    }
                }
            }
            Unit
        }
    }
}
