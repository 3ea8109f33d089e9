/*
 * Bundles many unrelated callbacks into one function object, where kind picks the branch in
 * invoke, target holds the object that branch reads or changes, and p1 is the call argument. Kind
 * 0 writes a TLS 1.2 ClientHello body into a packet builder. Other kinds bind statement values,
 * apply list and grid drags, clamp a text field scroll offset, step pages, set semantics, close
 * input sessions, match drop MIME types and close a store. Each branch casts target and p1 to the
 * types it expects, so a kind paired with the wrong target fails with a ClassCastException.
 */
package asn1

import algorithms.NamedCurves
import algorithms.PointFormats
import signature.SignatureAlgorithms
import android.os.CancellationSignal
import android.support.v4.media.session.b_2
import androidx.compose.foundation.lazy.layout.l0_2
import androidx.compose.runtime.O_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.g1_2
import backstack.EntryFactory
import binary.ShortWrites
import checks.Preconditions
import cipher.RecordCipher
import collect.NameCollector
import cookies.CookieLoadCallback
import dragdrop.DropEvent
import drawing.DrawingScope
import editing.EditCommandSink
import editing.MediaKindsProvider
import effects.EffectDisposer
import focus.FocusTargetState
import graphics.DrawCanvas
import graphics.TransformMatrix
import gridscroll.GridLayoutResult
import gridscroll.GridScrollParams
import gridscroll.GridScrollState
import inputs.ConnectionWrapper
import inputs.EditCommand
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import layers.Layer
import layout.SessionHandle
import listscroll.IndexedListSource
import listscroll.ListLayoutResult
import listscroll.ListScrollParams
import listscroll.ListScrollState
import logging.LogTree
import media.MediaKind
import nodes.LayoutElement
import packet.Packet
import packet.PacketBuilder
import packet.PacketWrites
import packet.TextWrites
import paging.PageDragHandler
import platform.DrawHost
import platform.FrameScheduling
import platform.InputSessionHost
import platform.PlatformHost
import requests.PendingRequest
import routing.RouteNavigator
import routing.StackEntry
import selection.HandleAnchor
import selection.HandleInfo
import selection.HandleOwner
import selection.SelectionSemantics
import semantics.RoleHolder
import semantics.SemanticsConfig
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import signals.SignalChannel
import spans.SpanList
import sql.Statement
import store.FailedState
import store.StoreConnection
import store.StoreRunner
import styles.StyleSpan
import textfield.HandleKind
import textfield.ScrollOffsetHolder
import textfield.TextFieldSelection

/**
 * The Lambda arity is fixed at 1, and target is read only through the casts in each branch of
 * invoke.
 */
class ClientHelloLambda(val target: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The third argument is dropped, and kind and target come in the opposite order from the
     * primary constructor.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val channel = p1 as PacketBuilder
                val state = target as AsnState
                val config = state.config
                val cipherSuites = config.cipherSuites as ArrayList<*>
                // The session id is a fresh 32-byte array, which matches the 32 written as its
                // length byte below.
                val randomSessionId = ByteArray(32)
                val random = state.clientRandom

                // protocol version 3.3 (TLS 1.2)
                ShortWrites.writeShort(channel, 771.toShort())
                PacketWrites.writeBytes(channel, random)
                channel.writeByte(32.toByte())
                // This is summed only after every extension is built, because the total length
                // must come before them on the wire.
                var extensionsLength = 0
                PacketWrites.writeBytesRange(channel, randomSessionId, 0, 32)
                // The cipher suite list length is in bytes, two per suite code, so 3 suites give a
                // length of 6 followed by 6 bytes of codes.
                ShortWrites.writeShort(channel, (cipherSuites.size * 2).toShort())
                for (suite in cipherSuites) {
                    ShortWrites.writeShort(channel, (suite as CipherSuiteEntry).code)
                }
                // one compression method: none
                channel.writeByte(1.toByte())
                channel.writeByte(0.toByte())

                // Each extension is built into its own packet first, so its size is known before
                // the total is written.
                val extensions = ArrayList<Packet>()

                // signature algorithms: hash and sign code, one byte each
                val signatureAlgorithms = SignatureAlgorithms.SUPPORTED
                val algorithmsBuilder = PacketBuilder()
                // Every extension uses the same pattern: if writing throws, the builder is closed
                // before the error is rethrown, so it is not left open.
                val algorithmsExtension =
                    try {
                        ShortWrites.writeShort(algorithmsBuilder, 13.toShort())
                        // The extension data is the type, the data length and then the list
                        // length; 4 algorithms make an 8-byte list and a data length of 10.
                        val length = signatureAlgorithms.size * 2
                        ShortWrites.writeShort(algorithmsBuilder, (length + 2).toShort())
                        ShortWrites.writeShort(algorithmsBuilder, length.toShort())
                        for (algorithm in signatureAlgorithms) {
                            algorithmsBuilder.writeByte(algorithm.hashAlgorithm.code)
                            algorithmsBuilder.writeByte(algorithm.signAlgorithm.code)
                        }
                        algorithmsBuilder.build()
                    } catch (e: Throwable) {
                        algorithmsBuilder.close()
                        throw e
                    }
                extensions.add(algorithmsExtension)

                // named groups (elliptic curves): two bytes per curve id
                val curves = NamedCurves.all
                val curvesBuilder = PacketBuilder()
                val curvesExtension =
                    try {
                        // The limit keeps both lengths inside a signed short: 16382 curves give a
                        // 32764-byte list and a data length of 32766, just under 32767.
                        if (curves.size > 16382) {
                            throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                        }
                        ShortWrites.writeShort(curvesBuilder, 10.toShort())
                        val length = curves.size * 2
                        ShortWrites.writeShort(curvesBuilder, (length + 2).toShort())
                        ShortWrites.writeShort(curvesBuilder, length.toShort())
                        for (curve in curves) {
                            ShortWrites.writeShort(curvesBuilder, curve.code)
                        }
                        curvesBuilder.build()
                    } catch (e: Throwable) {
                        curvesBuilder.close()
                        throw e
                    }
                extensions.add(curvesExtension)

                // EC point formats: count, then one byte per format
                val supportedPointFormats = PointFormats.all
                val formatsBuilder = PacketBuilder()
                val formatsExtension =
                    try {
                        ShortWrites.writeShort(formatsBuilder, 11.toShort())
                        val count = supportedPointFormats.size
                        // The data length counts the one count byte plus one byte per format, so 2
                        // formats give 3.
                        ShortWrites.writeShort(formatsBuilder, (count + 1).toShort())
                        formatsBuilder.writeByte(count.toByte())
                        for (format in supportedPointFormats) {
                            formatsBuilder.writeByte(format.code)
                        }
                        formatsBuilder.build()
                    } catch (e: Throwable) {
                        formatsBuilder.close()
                        throw e
                    }
                extensions.add(formatsExtension)

                // The server name extension is added only when the config holds a name; without
                // one the hello carries three extensions.
                val serverName = config.serverName as String?
                if (serverName != null) {
                    val nameBuilder = PacketBuilder()
                    val nameExtension =
                        try {
                            if (serverName.length >= 32762) {
                                throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                            }
                            ShortWrites.writeShort(nameBuilder, 0.toShort())
                            // The lengths nest: the data length adds the 2-byte list length, the
                            // name type byte and the 2-byte name length. A 10-character name gives
                            // a data length of 15, a list length of 13 and a name length of 10.
                            ShortWrites.writeShort(nameBuilder, (serverName.length + 5).toShort())
                            ShortWrites.writeShort(nameBuilder, (serverName.length + 3).toShort())
                            nameBuilder.writeByte(0.toByte())
                            ShortWrites.writeShort(nameBuilder, serverName.length.toShort())
                            TextWrites.writeText(nameBuilder, serverName)
                            nameBuilder.build()
                        } catch (e: Throwable) {
                            nameBuilder.close()
                            throw e
                        }
                    extensions.add(nameExtension)
                }

                // remaining() is read before any extension is written to the channel, so the sum
                // covers every byte each extension packet holds.
                for (extension in extensions) {
                    extensionsLength += extension.remaining().toInt()
                }
                ShortWrites.writeShort(channel, extensionsLength.toShort())
                for (extension in extensions) {
                    channel.writePacket(extension)
                }
                Unit
            }
            // Kinds 1 and 2 collect a string; the set in kind 2 drops duplicates and keeps
            // insertion order.
            1 -> {
                (target as NameCollector).names.add(p1 as String)
                Unit
            }
            2 -> {
                (target as LinkedHashSet<String>).add(p1 as String)
                Unit
            }
            3 -> {
                val channel = p1 as PacketBuilder
                // The send cipher's IV bytes are written as they are, with no length prefix.
                val iv = (target as RecordCipher).sendCipher.iv
                PacketWrites.writeBytes(channel, iv)
                Unit
            }
            4 -> {
                // Returns the entry itself when its destination resolves to an equal destination.
                // When it resolves to a different one, returns a new entry built with that
                // destination's defaults merged into the arguments. Returns null when there is no
                // destination or it does not resolve.
                val entry = p1 as StackEntry
                val destination = entry.destination
                if (destination != null) {
                    entry.arguments()
                    val navigator = target as RouteNavigator
                    val resolved = navigator.resolve(destination)
                    if (resolved != null) {
                        if (resolved == destination) {
                            return entry
                        }
                        val state = navigator.state()
                        val arguments = resolved.withDefaults(entry.arguments())
                        val host = state.host
                        return EntryFactory.create(host.context, resolved, arguments, host.lifecycleState(), host.storeProvider)
                    }
                }
                null
            }
            5 -> {
                // Resolves the item index within the source's own scope and returns that result.
                val index = (p1 as Number).toInt()
                val source = target as IndexedListSource
                source.resolve(index, source.scope)
            }
            6 -> {
                val pair = p1 as List<*>
                // Builds a new scroll state from the first two list elements, each read as an Int.
                ListScrollState((pair[0] as Number).toInt(), (pair[1] as Number).toInt(), target as ListScrollParams)
            }
            7 -> {
                // p1 is negated here and the result is negated again at the end, so the caller
                // gets back the consumed part of p1 in its own sign.
                var delta = -(p1 as Number).toFloat()
                val state = target as ListScrollState
                // A delta pointing in a direction the list cannot move is dropped whole, so 0 is
                // returned and no state changes.
                if (delta < 0f && !state.canScrollForward() || delta > 0f && !state.canScrollBackward()) {
                    delta = 0f
                } else {
                    // pendingScroll must come in within ±0.5. It is zeroed at the end of any call
                    // that leaves more than that, so a larger value here means an earlier call did
                    // not finish.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Preconditions.illegalState("entered drag with non-zero pending scroll")
                    }
                    state.pendingScroll += delta
                    // Only a pending amount over 0.5 is applied; smaller fractions stay in
                    // pendingScroll for the next drag.
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        val pending = state.pendingScroll
                        // Math.round on a Float gives an Int: -10.4 becomes -10, and ties round
                        // toward positive infinity.
                        val rounded = Math.round(pending)
                        var shifted: ListLayoutResult? =
                            ((state.resultState as g1_2).value as ListLayoutResult).shiftedBy(rounded, !state.isLookahead)
                        if (shifted != null) {
                            val lookahead = state.lookaheadResult
                            if (lookahead != null) {
                                // When a lookahead result exists it must shift too. If it cannot,
                                // the main shift is abandoned, so the two results are never left
                                // shifted by different amounts.
                                val shiftedLookahead = lookahead.shiftedBy(rounded, true)
                                if (shiftedLookahead != null) {
                                    state.lookaheadResult = shiftedLookahead
                                } else {
                                    shifted = null
                                }
                            }
                        }
                        if (shifted != null) {
                            // After the result is applied, notifyScroll receives pending minus
                            // whatever pendingScroll still holds, which is the part consumed.
                            state.applyResult(shifted, state.isLookahead, true)
                            state.invalidation.value = Unit
                            state.notifyScroll(pending - state.pendingScroll, shifted)
                        } else {
                            // Without a shift, a remeasure is requested if a remeasurement is set,
                            // and the current result is reported instead.
                            state.remeasurement?.remeasure()
                            state.notifyScroll(pending - state.pendingScroll, state.currentResult())
                        }
                    }
                    // whatever could not be applied is given back
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        // For example, p1 = 10 gives delta -10. If -3 is still pending here, delta
                        // becomes -7, pending is cleared and 7 is returned.
                        delta -= state.pendingScroll
                        state.pendingScroll = 0f
                    }
                }
                -delta
            }
            8 -> {
                val error = p1 as Throwable
                val request = target as PendingRequest
                // The waiter is failed once and then cleared; if there is no waiter, the call does
                // nothing.
                request.waiter?.fail(error)
                request.waiter = null
                Unit
            }
            9 -> {
                val statement = p1 as Statement
                // Parameter 3 gets the blob when one is present and SQL NULL otherwise.
                val blob = target as ByteArray?
                if (blob == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindBlob(blob, 3)
                }
                Unit
            }
            10 -> {
                val pair = p1 as List<*>
                GridScrollState((pair[0] as Number).toInt(), (pair[1] as Number).toInt(), target as GridScrollParams)
            }
            11 -> {
                // This is the same algorithm as the list drag in kind 7, applied to the grid state
                // and its layout results; roundToInt rounds the same way Math.round does.
                var delta = -(p1 as Number).toFloat()
                val state = target as GridScrollState
                if (delta < 0f && !state.canScrollForward() || delta > 0f && !state.canScrollBackward()) {
                    delta = 0f
                } else {
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Preconditions.illegalState("entered drag with non-zero pending scroll")
                    }
                    state.pendingScroll += delta
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        val pending = state.pendingScroll
                        val rounded = pending.roundToInt()
                        var shifted: GridLayoutResult? =
                            ((state.resultState as g1_2).value as GridLayoutResult).shiftedBy(rounded, !state.isLookahead)
                        if (shifted != null) {
                            val lookahead = state.lookaheadResult
                            if (lookahead != null) {
                                val shiftedLookahead = lookahead.shiftedBy(rounded, true)
                                if (shiftedLookahead != null) {
                                    state.lookaheadResult = shiftedLookahead
                                } else {
                                    shifted = null
                                }
                            }
                        }
                        if (shifted != null) {
                            state.applyResult(shifted, state.isLookahead, true)
                            state.invalidation.value = Unit
                            state.notifyScroll(pending - state.pendingScroll, shifted)
                        } else {
                            state.remeasurement?.remeasure()
                            state.notifyScroll(pending - state.pendingScroll, state.currentResult())
                        }
                    }
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0f
                    }
                }
                -delta
            }
            12 -> {
                val delta = (p1 as Number).toFloat()
                val handler = target as PageDragHandler
                val pageSize = handler.state.pageSize()
                val state = handler.state
                // Distance is turned into whole pages. Delta 240 with a page size of 100 gives
                // 2.4, which rounds to 2, so current page 4 asks clampPage for 6. A page size of 0
                // moves no pages.
                val pages = (if (pageSize != 0) delta / state.pageSize() else 0f).roundToInt()
                val page = state.clampPage(state.currentPage() + pages)
                (state.currentPageState as c1_2).q(page)
                Unit
            }
            13 -> {
                val receiver = p1 as SemanticsReceiver
                val key = SelectionSemantics.handleInfoKey
                // Builds cursor handle info at the owner's current position with a middle anchor
                // and stores it under the handle info key.
                val info = HandleInfo(HandleKind.Cursor, (target as HandleOwner).position(), HandleAnchor.Middle, true)
                (receiver as SemanticsConfig).set(key, info)
                Unit
            }
            14 -> {
                // Losing focus resets the tracker index to -1; while focus is held the index is
                // left unchanged.
                if (!(p1 as FocusTargetState).hasFocus()) {
                    (target as TextFieldSelection).tracker.setIndex(-1)
                }
                Unit
            }
            15 -> {
                val values = (p1 as TransformMatrix).values
                val node = target as LayoutElement
                // The transform is applied only while the node is attached; a detached node
                // ignores the matrix.
                if (node.isAttached()) {
                    b_2.j(node).applyTransform(node, values)
                }
                Unit
            }
            16 -> {
                var delta = (p1 as Number).toFloat()
                val holder = target as ScrollOffsetHolder
                // Delta is trimmed so the new offset stays in range. With offset 40 and max 100,
                // delta 80 is trimmed to 60 and the offset becomes 100; delta -50 is trimmed to
                // -40 and the offset becomes 0. The trimmed delta is returned as the amount
                // consumed.
                val next = holder.offset() + delta
                val maxState = holder.maxState
                // keep the offset within 0..max
                if (next > (maxState as a1_2).p()) {
                    delta = maxState.p() - holder.offset()
                } else if (next < 0f) {
                    delta = -holder.offset()
                }
                val newOffset = holder.offset() + delta
                (holder.offsetState as a1_2).q(newOffset)
                delta
            }
            17 -> {
                p1 as O_2
                // p1 is only checked by the cast, and the returned disposer is built from the host
                // with 3.
                EffectDisposer(target as PlatformHost, 3)
            }
            18 -> {
                // The first call turns the flag true. While it stays true, later calls send
                // nothing, so at most one signal is offered each time it is reset.
                if (FrameScheduling.scheduled.compareAndSet(false, true)) {
                    (target as SignalChannel).offer(Unit)
                }
                Unit
            }
            19 -> {
                val scope = p1 as DrawingScope
                val canvas = scope.drawContext().canvas()
                val block = (target as DrawHost).drawBlock
                // Nothing is drawn when no draw block is set.
                block?.invoke(canvas, scope.drawContext().layer as Layer?)
                Unit
            }
            20 -> {
                val wrapper = p1 as ConnectionWrapper
                // The wrapper's connection is released and cleared before the wrapper is removed
                // from the session list.
                val connection = wrapper.connection
                if (connection != null) {
                    wrapper.release(connection)
                    wrapper.connection = null
                }
                val host = target as InputSessionHost
                val sessions = host.sessions
                val content = sessions.content
                val size = sessions.size
                var index = 0
                // This is a linear search by equality. The index is -1 when the wrapper is not in
                // the list, and then nothing is removed.
                while (true) {
                    if (index >= size) {
                        index = -1
                        break
                    }
                    if ((content[index] as SessionHandle) == wrapper) {
                        break
                    }
                    index++
                }
                val remaining = host.sessions
                if (index >= 0) {
                    remaining.removeAt(index)
                }
                // onEmpty runs whenever the list is empty after this call, even when the wrapper
                // was not found in it.
                if (remaining.size == 0) {
                    host.onEmpty.invoke()
                }
                Unit
            }
            21 -> {
                (target as Function2<Any?, Any?, Any?>).invoke(p1 as DrawCanvas, null)
                Unit
            }
            22 -> {
                val index = (p1 as Number).toInt()
                (target as SpanList).items[index] as StyleSpan
            }
            23 -> {
                (target as EditCommandSink).submit(p1 as EditCommand)
                Unit
            }
            24 -> {
                val clipDescription = (p1 as DropEvent).event.clipDescription
                val kinds = (target as MediaKindsProvider).invoke() as Iterable<*>
                var matches = false
                // An empty collection gives false at once. Otherwise the first kind that is ALL,
                // or whose MIME type the clip description has, makes the result true.
                if (kinds !is Collection<*> || !kinds.isEmpty()) {
                    for (mediaKind in kinds) {
                        mediaKind as MediaKind
                        if (mediaKind != MediaKind.ALL && !clipDescription.hasMimeType(mediaKind.mimeType)) {
                            continue
                        }
                        matches = true
                        break
                    }
                }
                matches
            }
            25 -> {
                // Only a non-null throwable cancels the signal; a null completion leaves it
                // untouched.
                if ((p1 as Throwable?) != null) {
                    (target as CancellationSignal).cancel()
                }
                Unit
            }
            26 -> {
                SemanticsSetters.setRole(p1 as SemanticsReceiver, (target as RoleHolder).role)
                Unit
            }
            27 -> {
                (p1 as MutableList<Any?>).add((target as l0_2).invoke() as Float)
                true
            }
            28 -> {
                val error = p1 as Exception
                // The failure is logged before the callback receives it.
                LogTree(0).error("Rp cookie loading failed", error)
                (target as CookieLoadCallback).invoke(error)
                Unit
            }
            else -> {
                // Any kind not matched above ends up here. A non-null error becomes a FailedState
                // in the runner's state, and the connection is closed only if it has been
                // initialized.
                val error = p1 as Throwable?
                val runner = target as StoreRunner
                if (error != null) {
                    runner.state.update(FailedState(error))
                }
                if (runner.connection.isInitialized()) {
                    (runner.connection.value as StoreConnection).close()
                }
                Unit
            }
        }
    }
}
