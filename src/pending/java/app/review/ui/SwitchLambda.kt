/*
 * Bundles many unrelated one-argument callbacks into one function object: caseId picks the branch
 * that invoke runs, receiver and argument hold the two values captured at construction, and p1 is
 * the value passed at call time. Each branch casts these three values to the types it expects, so
 * a mismatched construction fails with ClassCastException only when the callback runs. Branches
 * variously turn a list index into a key, react to a lifecycle event, update shared collections
 * under a lock, draw with a computed rectangle or resolve a typeface. Case 15 builds a case-14
 * instance, and cases 21 and 22 delegate to the two private helpers.
 */
package app.review.ui

import D.h1_2
import D.i1_2
import X.L3_2
import X.U3_2
import X.d2_2
import X.j8_2
import X.q4_2
import X.r4_2
import X.s5_2
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.g1_2
import androidx.lifecycle.Lifecycle
import analytics.rat.PendingEventsFlushLambda
import app.accommodation.content.NullLambda
import app.destination.DestinationContentTypeLambda
import app.guide.IndexedItemKeyLambda
import app.listing.ListingKeyLambda
import app.notice.ui.NullResultLambda
import app.session.CookieRecord
import app.travel.ui.TravelContentTypeLambda
import app.zoom.ZoomLayerBlock
import app.zoom.ZoomState
import com.google.android.gms.internal.measurement.D2_2
import com.google.android.gms.internal.measurement.L1_2
import java.net.HttpCookie
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * One instance serves exactly one branch, fixed by caseId for its whole life. caseId is never
 * validated: any value not listed, including negatives, falls into the final else branch, which
 * treats p1 as a list index. The Lambda base is given arity 1, matching the single parameter of
 * invoke.
 */
class SwitchLambda(
    val caseId: Int,
    val receiver: Any?,
    val argument: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Used by case 21, which ignores its argument. It removes argument from the list in holder.b
     * while holding the monitor in holder.c, so the removal cannot interleave with other code that
     * locks the same object around that list. ArrayList.remove drops only the first element equal
     * to the continuation and does nothing when it is absent.
     */
    private fun removeCallback(o1: Any?): Any? {
        val holder = receiver as F5.c_2
        val lock = holder.c
        val continuation = argument as we.k
        synchronized(lock) {
            (holder.b as ArrayList<Any?>).remove(continuation)
        }
        return Unit
    }

    /**
     * Used by case 22, with the failure cause passed in p1 and a possibly null exception captured
     * in argument.
     */
    private fun shutDownRecomposer(o1: Any?): Any? {
        val th = o1 as Throwable?
        val recomposer = receiver as androidx.compose.runtime.L0_2
        val lock = recomposer.b
        val runtimeException = argument as Throwable?
        synchronized(lock) {
            // When argument is null, p1 is ignored and the block only clears d and moves t to
            // ShutDown.
            if (runtimeException != null) {
                var suppressed = th
                if (suppressed != null) {
                    // A cancellation is not recorded as a suppressed cause
                    if (suppressed is CancellationException) {
                        suppressed = null
                    }
                    if (suppressed != null) {
                        runtimeException.addSuppressed(suppressed)
                    }
                }
            }
            // Setting the stored exception and the ShutDown state inside the same lock means any
            // reader that also locks b sees both together, never one without the other.
            recomposer.d = runtimeException
            recomposer.t.k(null, androidx.compose.runtime.D0_2.ShutDown)
        }
        return Unit
    }

    /**
     * Dispatches on caseId; the order of the when branches is not numeric and has no effect. Every
     * branch returns either Unit, null or the value its delegate produces.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // Forwards the captured argument to l on receiver.a.f; p1 is ignored.
            1 -> {
                (receiver as O.R0_2).a.f.l(argument as N.l_2)
                Unit
            }
            0 -> {
                // p1 must be a Number and is truncated to Int. Reading the element throws
                // IndexOutOfBoundsException for an index outside the list, and the receiver cast
                // throws if it is another type; after both checks the branch returns null. Cases
                // 3, 5, 26 to 28 and the else branch follow the same pattern with other receiver
                // types.
                val intValue = (p1 as Number).toInt()
                (argument as List<*>)[intValue]
                receiver as ReviewContentTypeLambda
                null
            }
            3 -> {
                val intValue = (p1 as Number).toInt()
                (argument as List<*>)[intValue]
                receiver as NullResultLambda
                null
            }
            2 -> {
                val intValue = (p1 as Number).toInt()
                // Unlike case 0, the element at the index is passed on, and the ListingKeyLambda
                // result becomes the return value.
                val current = (argument as List<*>)[intValue]
                (receiver as ListingKeyLambda).invoke(current)
            }

            5 -> {
                val intValue = (p1 as Number).toInt()
                (argument as List<*>)[intValue]
                receiver as TravelContentTypeLambda
                null
            }
            6 -> {
                // The cookie is derived from the captured record each time the callback runs, so a
                // record that changes between calls yields the newer cookie.
                val cookie: HttpCookie = CookieRecord.cookieOf(argument as CookieRecord)
                (receiver as PendingEventsFlushLambda).invoke(cookie)
                Unit
            }

            4 -> {
                val current = p1 as J0.d0_2
                val cardHolder = argument as ZoomState
                // A new ZoomLayerBlock wrapping the captured state is built on every call and
                // handed to l together with the receiver.
                val layerBlock = ZoomLayerBlock(cardHolder, 0)
                J0.d0_2.l(current, receiver as J0.e0_2, 0, 0, layerBlock, 4)
                Unit
            }
            7 -> {
                val view = receiver as View
                val callback = argument as () -> Unit
                // Returns whatever F8.j produces for the view and callback wrapped in d2_2, rather
                // than Unit.
                F8.j(d2_2(view, callback), 5)
            }

            8 -> {
                val current = p1 as v0.d_2
                val size = current.h()
                // A null argument yields a null color filter; otherwise a filter is built from
                // color.a() with mode 5, then h receives the scope, its size from current.h() and
                // that filter.
                val color = argument as t0.v_2?
                val colorFilter = if (color != null) {
                    t0.n_2(color.a(), 5)
                } else {
                    null
                }
                y0.c_2.h(receiver as y0.c_2, current, size, colorFilter, 2)
                Unit
            }
            9 -> {
                val scope = p1 as t0.A_2
                // cutoutWidth comes from the receiver and height from the layer scope's size t,
                // both read on every call.
                val cutoutWidth = (receiver as s5_2).c.e()
                val layerScope = scope as t0.S_2
                val height = s0.d_2.b(layerScope.t)
                // The layer properties change only when both values are numbers and height is
                // nonzero, which keeps the division below finite. For example, cutoutWidth 10 and
                // height 40 give the ratio (10 + 40) / 40 = 1.25 passed with 0.5f to Q_2.i; for
                // height 0 nothing is set.
                if (!cutoutWidth.isNaN() && !height.isNaN() && height != 0.0f) {
                    val floatValue = ((argument as u.e_2).e() as Number).toFloat()
                    layerScope.i(U3_2.b(scope, floatValue))
                    layerScope.j(U3_2.c(scope, floatValue))
                    layerScope.r(t0.Q_2.i(0.5f, (cutoutWidth + height) / height))
                }
                Unit
            }
            10 -> {
                // Sets three semantics entries on p1: property r to 1.0f, g to the captured
                // string, and e to the captured action wrapped in L3_2.
                val semantics = p1 as T0.x_2
                val semanticsPropertyKey = T0.s_2.r
                semanticsPropertyKey.a(semantics, 1.0f)
                T0.u_2.g(semantics, receiver as String)
                val action = argument as () -> Unit
                T0.u_2.e(semantics, L3_2(action, 1))
                Unit
            }
            11 -> {
                val drawScope = p1 as L0.O_2
                // The label size is read afresh on every draw from the receiver lambda. A width of
                // zero or less skips the rectangle step below and draws the content directly.
                val labelSize = ((receiver as E8.W_2).invoke() as s0.d_2).a
                val labelWidth = s0.d_2.d(labelSize)
                if (labelWidth > 0.0f) {
                    val innerPadding = drawScope.g0(r4_2.a)
                    val leftPadding = drawScope.g0((argument as D.L0_2).c(drawScope.layoutDirection)) - innerPadding
                    val two = 2f
                    // Worked example: innerPadding 4, leftPadding 12 and labelWidth 50 give right
                    // = 4 * 2 + (50 + 12) = 70 and, in the unmapped direction, left = 12.
                    var right = innerPadding * two + (labelWidth + leftPadding)
                    val layoutDirection = drawScope.layoutDirection
                    val mapping = q4_2.`$EnumSwitchMapping$0`
                    val drawContext = drawScope.d
                    // Mirror the cutout for the mapped layout direction
                    val left = when (mapping[layoutDirection.ordinal]) {
                        // In the mapped direction the span is mirrored against the canvas width
                        // from drawContext.h(): with width 300 and the numbers above, left = 300 -
                        // 70 = 230, and the next statement sets right = 300 - 12 = 288.
                        1 -> s0.d_2.d(drawContext.h()) - right
                        else -> leftPadding.coerceAtLeast(0.0f)
                    }
                    when (mapping[drawScope.layoutDirection.ordinal]) {
                        // This must run after left is computed, because the mirrored left still
                        // needs the unmirrored right.
                        1 -> right = s0.d_2.d(drawContext.h()) - leftPadding.coerceAtLeast(0.0f)
                        else -> {}
                    }
                    val labelHeight = s0.d_2.b(labelSize)
                    // The rectangle is centred vertically on y = 0, so a label 20 tall spans -10
                    // to 10.
                    val top = -labelHeight / two
                    val bottom = labelHeight / two
                    val canvasContext = drawContext.e
                    // The value read here before the change is passed back in the finally block,
                    // so the canvas state is restored even when drawing the content throws.
                    val previousSize = canvasContext.n()
                    canvasContext.m().h()
                    try {
                        ((canvasContext.e as s7.k).e as j6.b_2).m().n(left, top, right, bottom, 0)
                        drawScope.b()
                    } finally {
                        u0.s_2.o(canvasContext, previousSize)
                    }
                } else {
                    // Content is still drawn when there is no label, only without the rectangle
                    // step.
                    drawScope.b()
                }
                Unit
            }

            13 -> {
                // Only ON_RESUME is handled; every other event returns Unit with no change and no
                // listener added.
                if (p1 == Lifecycle.Event.ON_RESUME) {
                    val listener = receiver as Z.O_2
                    val accessibilityManager = argument as AccessibilityManager
                    // Each state holder is seeded with the current value before its listener is
                    // registered, so it is correct even if no change event ever arrives.
                    val enabled = accessibilityManager.isEnabled
                    (listener.d as g1_2<Any?>).value = enabled
                    accessibilityManager.addAccessibilityStateChangeListener(listener)
                    val touchListener = listener.e
                    if (touchListener != null) {
                        val touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled
                        (touchListener.a as g1_2<Any?>).value = touchExplorationEnabled
                        accessibilityManager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener is used only on API level 33 and above and only when
                    // listener.f is non-null; on older levels it is never registered.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = listener.f
                        if (servicesListener != null) {
                            val switchAccess = Z.O_2.a(accessibilityManager)
                            (servicesListener.a as g1_2<Any?>).value = switchAccess
                            Z.L_2.a(accessibilityManager, B2.c_2.i(servicesListener))
                        }
                    }
                }
                Unit
            }
            14 -> {
                val current = p1 as v0.d_2
                // The color is read from the producer each time this branch runs, so a case-14
                // instance built by case 15 picks up later color changes without a new outline.
                val color = (argument as j8_2).a()
                t0.Q_2.n(current, receiver as t0.K_2, color)
                Unit
            }

            15 -> {
                val current = p1 as q0.c_2
                val size = current.d.h()
                val layoutDirection = current.d.layoutDirection
                // The outline is created once per call of this branch from the current size and
                // layout direction, then captured in a new case-14 instance that is wrapped by
                // j0.a_2 and passed to b.
                val outline = (receiver as t0.V).createOutline(size, layoutDirection, current)
                val colorProducer = argument as j8_2
                val drawLambda = SwitchLambda(14, outline, colorProducer)
                current.b(j0.a_2(drawLambda, 10))
            }

            // Resolves the typeface for the request: matching font first, then the platform fallback
            16 -> {
                // p1 is handed on only to a1.c_2, resolver.d supplies the caches, resolver.a loads
                // fonts and resolver.f builds a fallback typeface for a request.
                val function = p1 as (Any?) -> Any?
                val resolver = receiver as a1.j
                val fontCache = resolver.d
                val fontRequest = argument as a1.C_2
                val platformLoader = resolver.a
                val createDefaultTypeface = resolver.f
                val family = fontRequest.a
                var result: Any?
                if (family !is a1.l_2) {
                    result = null
                } else {
                    var fonts: List<*> = family.i
                    val requestedFontWeight = fontRequest.b
                    val requestedFontStyle = fontRequest.c
                    // First pass: fonts whose weight equals the requested weight, kept only when
                    // the requested style is 0; any other style empties this list.
                    var filtered = ArrayList<Any?>(fonts.size)
                    for (i2 in 0 until fonts.size) {
                        val font = fonts[i2]
                        if ((font as a1.z_2).b == requestedFontWeight && requestedFontStyle == 0) {
                            filtered.add(font)
                        }
                    }
                    // With no exact weight match, the candidate list becomes all fonts when the
                    // requested style is 0 and stays the full list otherwise, because an empty
                    // styleMatched leaves fonts unchanged.
                    if (filtered.isEmpty()) {
                        val styleMatched = ArrayList<Any?>(fonts.size)
                        for (i2 in 0 until fonts.size) {
                            val font = fonts[i2] as a1.z_2
                            if (requestedFontStyle == 0) {
                                styleMatched.add(font)
                            }
                        }
                        if (styleMatched.isNotEmpty()) {
                            fonts = styleMatched
                        }
                        val requestedWeight = requestedFontWeight.d
                        // The three branches pick a weight by comparing the requested weight with
                        // the constants e and f through a; each runs the same nearest-weight
                        // search and differs in which neighbour wins and which candidates count.
                        if (requestedFontWeight.a(a1.t_2.e) < 0) {
                            var lighter: a1.t_2? = null
                            var heavier: a1.t_2? = null
                            for (i2 in 0 until fonts.size) {
                                // The search keeps the heaviest weight below the request in
                                // lighter and the lightest weight above it in heavier; an equal
                                // weight sets both and stops. Requesting 500 from 300, 700 and 400
                                // gives lighter 400 and heavier 700.
                                val candidate = (fonts[i2] as a1.z_2).b
                                val candidateWeight = candidate.d
                                if (candidateWeight < requestedWeight) {
                                    if (lighter == null || candidateWeight > lighter.d) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (candidateWeight <= requestedWeight) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidateWeight < heavier.d) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // This branch prefers the lighter neighbour and falls back to the
                            // heavier only when nothing lighter exists, so the example above
                            // selects 400.
                            if (lighter == null) {
                                lighter = heavier
                            }
                            // The filtered list is rebuilt with every font whose weight equals the
                            // chosen one; if no weight was chosen, nothing equals null and the
                            // list ends empty.
                            filtered = ArrayList(fonts.size)
                            for (i2 in 0 until fonts.size) {
                                val font = fonts[i2]
                                if ((font as a1.z_2).b == lighter) {
                                    filtered.add(font)
                                }
                            }
                        } else {
                            val upperBound = a1.t_2.f
                            if (requestedFontWeight.a(upperBound) > 0) {
                                var lighter: a1.t_2? = null
                                var heavier: a1.t_2? = null
                                for (i2 in 0 until fonts.size) {
                                    val candidate = (fonts[i2] as a1.z_2).b
                                    val candidateWeight = candidate.d
                                    if (candidateWeight < requestedWeight) {
                                        if (lighter == null || candidateWeight > lighter.d) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= requestedWeight) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || candidateWeight < heavier.d) {
                                            heavier = candidate
                                        }
                                    }
                                }
                                // Here the preference is reversed: the heavier neighbour wins
                                // whenever one exists, so the example above selects 700.
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                filtered = ArrayList(fonts.size)
                                for (i2 in 0 until fonts.size) {
                                    val font = fonts[i2]
                                    if ((font as a1.z_2).b == lighter) {
                                        filtered.add(font)
                                    }
                                }
                            } else {
                                var lighter: a1.t_2? = null
                                var heavier: a1.t_2? = null
                                for (i2 in 0 until fonts.size) {
                                    val candidate = (fonts[i2] as a1.z_2).b
                                    // Only candidates no heavier than f take part in this search;
                                    // heavier ones are skipped entirely.
                                    if (candidate.d <= upperBound.d) {
                                        val candidateWeight = candidate.d
                                        if (candidateWeight < requestedWeight) {
                                            if (lighter == null || candidateWeight > lighter.d) {
                                                lighter = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= requestedWeight) {
                                                lighter = candidate
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || candidateWeight < heavier.d) {
                                                heavier = candidate
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                filtered = ArrayList(fonts.size)
                                for (i2 in 0 until fonts.size) {
                                    val font = fonts[i2]
                                    if ((font as a1.z_2).b == lighter) {
                                        filtered.add(font)
                                    }
                                }
                                // When no candidate up to f matched, a second search considers
                                // only candidates at or above f, again preferring the heavier
                                // neighbour.
                                if (filtered.isEmpty()) {
                                    val fallbackBound: a1.t_2? = a1.t_2.f
                                    var fallbackLighter: a1.t_2? = null
                                    var fallbackHeavier: a1.t_2? = null
                                    for (i2 in 0 until fonts.size) {
                                        val candidate = (fonts[i2] as a1.z_2).b
                                        if (fallbackBound == null || candidate.d >= fallbackBound.d) {
                                            val candidateWeight = candidate.d
                                            if (candidateWeight < requestedWeight) {
                                                if (fallbackLighter == null || candidateWeight > fallbackLighter.d) {
                                                    fallbackLighter = candidate
                                                }
                                            } else {
                                                if (candidateWeight <= requestedWeight) {
                                                    fallbackLighter = candidate
                                                    fallbackHeavier = fallbackLighter
                                                    break
                                                }
                                                if (fallbackHeavier == null || candidateWeight < fallbackHeavier.d) {
                                                    fallbackHeavier = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (fallbackHeavier != null) {
                                        fallbackLighter = fallbackHeavier
                                    }
                                    filtered = ArrayList(fonts.size)
                                    for (i2 in 0 until fonts.size) {
                                        val font = fonts[i2]
                                        if ((font as a1.z_2).b == fallbackLighter) {
                                            filtered.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only the first font of the filtered list is loaded; the rest are ignored.
                    val asyncTypefaceCache = fontCache.a
                    val pair: Pair<List<*>?, Any?>
                    if (filtered.size > 0) {
                        val font = filtered[0] as a1.z_2
                        val lock = asyncTypefaceCache.g as X5.d_2
                        var loaded: Any? = null
                        var found = false
                        // The cache is checked in two maps under the lock from g: e for loaded
                        // typefaces and f for entries recorded as failed. A found entry stops the
                        // lookup even when its stored typeface is null.
                        synchronized(lock) {
                            val key = a1.e_2(font)
                            var entry = (asyncTypefaceCache.e as androidx.collection.B_2<Any?, Any?>).get(key) as a1.d_2?
                            if (entry == null) {
                                entry = (asyncTypefaceCache.f as androidx.collection.T<Any?, Any?>).d(key) as a1.d_2?
                            }
                            if (entry != null) {
                                loaded = entry.a
                                found = true
                            }
                        }
                        if (!found) {
                            // Any Exception thrown by the platform loader is replaced by the
                            // fallback typeface for the request, so a failing font does not
                            // propagate its error.
                            loaded = try {
                                platformLoader.j(font)
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(fontRequest)
                            }
                            val key = a1.e_2(font)
                            // The outcome is cached under the same lock: a null result goes into
                            // f, anything else into e, so the next request for this font skips
                            // loading. Two threads that both miss may each load before either
                            // stores.
                            synchronized(asyncTypefaceCache.g as X5.d_2) {
                                if (loaded == null) {
                                    (asyncTypefaceCache.f as androidx.collection.T<Any?, Any?>).l(key, a1.d_2(null))
                                } else {
                                    (asyncTypefaceCache.e as androidx.collection.B_2<Any?, Any?>).put(key, a1.d_2(loaded))
                                }
                            }
                        }
                        // A cached or loaded null is replaced by the fallback typeface before G
                        // builds the value from the request's d, weight and style.
                        val typeface = loaded ?: createDefaultTypeface.invoke(fontRequest)
                        pair = null to f7.a_2.G(fontRequest.d, typeface, font, fontRequest.b, fontRequest.c)
                    } else {
                        // With no matching font at all, the fallback typeface for the request is
                        // used directly.
                        pair = null to createDefaultTypeface.invoke(fontRequest)
                    }
                    val (pendingFonts, initialTypeface) = pair
                    if (pendingFonts == null) {
                        result = a1.E_2(initialTypeface, true)
                    } else {
                        val task = a1.c_2(pendingFonts, initialTypeface, fontRequest, fontCache.a, function, platformLoader)
                        we.I_2.p(fontCache.b, null, we.G_2.UNDISPATCHED, a1.m_2(task, null), 1)
                        result = a1.D_2(task)
                    }
                }
                // Reached when the family is not an a1.l_2; the request is then resolved by the
                // typeface adapter in resolver.e.
                if (result == null) {
                    val typefaceAdapter = (receiver as a1.j).e
                    val request = argument as a1.C_2
                    val requestFamily = request.a
                    // A null family and an a1.f_2 family both count as the default family and
                    // resolve with a null family name.
                    val isDefaultFamily = if (requestFamily == null) true else requestFamily is a1.f_2
                    val platformTypefaces = typefaceAdapter.d as X5.d_2
                    val style = request.c
                    val weight = request.b
                    var matched = true
                    var typeface: Typeface? = null
                    if (isDefaultFamily) {
                        typeface = when (platformTypefaces.d) {
                            6 -> X5.d_2.e(null, weight, style)
                            else -> X5.d_2.f(null, weight, style)
                        }
                    } else if (requestFamily is a1.v_2) {
                        typeface = when (platformTypefaces.d) {
                            6 -> X5.d_2.e(requestFamily.i, weight, style)
                            else -> {
                                // Try a weight-suffixed family name before the plain one
                                var familyName = requestFamily.i
                                // Worked example: weight 300 gives bucket 3 and the name with
                                // -light; 150 gives -thin, 500 gives -medium, 900 gives -black.
                                // Buckets 8 to 10 take -black, and any other bucket keeps the
                                // plain name.
                                val weightBucket = weight.d / 100
                                if (weightBucket >= 0 && weightBucket < 2) {
                                    familyName = familyName + "-thin"
                                } else if (2 <= weightBucket && weightBucket < 4) {
                                    familyName = familyName + "-light"
                                } else if (weightBucket != 4) {
                                    if (weightBucket == 5) {
                                        familyName = familyName + "-medium"
                                    } else if ((6 > weightBucket || weightBucket >= 8) && (8 <= weightBucket && weightBucket < 11)) {
                                        familyName = familyName + "-black"
                                    }
                                }
                                var weightedTypeface: Typeface? = null
                                if (familyName.length != 0) {
                                    weightedTypeface = X5.d_2.f(familyName, weight, style)
                                    // A suffixed lookup that returns the same typeface as the
                                    // default created from Typeface.DEFAULT, or as the null-family
                                    // result, is treated as no match, and the plain family name is
                                    // tried instead.
                                    if (weightedTypeface == Typeface.create(Typeface.DEFAULT, L1_2.k(weight, style))
                                        || weightedTypeface == X5.d_2.f(null, weight, style)
                                    ) {
                                        weightedTypeface = null
                                    }
                                }
                                weightedTypeface ?: X5.d_2.f(requestFamily.i, weight, style)
                            }
                        }
                    } else if (requestFamily is a1.w_2) {
                        // An a1.w_2 family supplies its typeface directly through d on its ad.e_2
                        // value, with no weight or style applied.
                        typeface = (requestFamily.i as ad.e_2).d as Typeface
                    } else {
                        matched = false
                    }
                    // Only families of none of the handled kinds reach the exception; a handled
                    // family wraps its typeface, even a null one, without throwing.
                    val loadedTypeface = if (matched) a1.E_2(typeface, true) else null
                    if (loadedTypeface == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = loadedTypeface
                }
                result
            }
            17 -> {
                val loader = p1 as a1.F_2
                val requestCache = receiver as w4.r_2
                val lock = requestCache.e as X5.d_2
                val fontRequest = argument as a1.C_2
                synchronized(lock) {
                    // Under the lock from e, the loader stays cached for its request only while
                    // k() is true; otherwise the request's entry is removed.
                    if (loader.k()) {
                        (requestCache.f as androidx.collection.B_2<Any?, Any?>).put(fontRequest, loader)
                    } else {
                        (requestCache.f as androidx.collection.B_2<Any?, Any?>).remove(fontRequest)
                    }
                }
                Unit
            }
            18 -> {
                val map = p1 as Map<*, *>
                // Builds and returns a new q0_2 from the receiver, the map passed in and the
                // captured argument; nothing is stored here.
                androidx.compose.foundation.lazy.layout.q0_2(
                    receiver as j0.l_2,
                    map,
                    argument as j0.e_2
                )
            }

            19 -> {
                val holder = receiver as androidx.compose.foundation.lazy.layout.q0_2
                val key = argument
                // Calls i on the holder's c with the captured key, then returns a new i1_2
                // carrying 9, the holder and the key.
                holder.c.i(key)
                i1_2(9, holder, key)
            }
            20 -> {
                val clock = receiver as androidx.compose.runtime.e_2
                val lock = clock.e
                val awaiter = argument as androidx.compose.runtime.d_2
                // The awaiter is removed under the clock's lock; once the set in g is empty, the
                // counter in i is reset to 0 inside the same lock, so no awaiter can be added
                // between the check and the reset.
                synchronized(lock) {
                    clock.g.remove(awaiter)
                    if (clock.g.isEmpty()) {
                        clock.i.set(0)
                    }
                }
                Unit
            }

            12 -> {
                val insets = p1 as h1_2
                val other = argument as h1_2
                // The layout is built with the captured insets first and p1 second, then published
                // through the state in receiver.a on every call.
                val layout = D.P_2(other, insets)

                ((receiver as Z.T).a as g1_2<Any?>).value = layout
                Unit
            }
            21 -> {
                removeCallback(p1)
            }
            22 -> {
                shutDownRecomposer(p1)
            }

            23 -> {
                ((receiver as androidx.compose.runtime.J_2) as androidx.compose.runtime.z_2).B(p1)
                // B is always called with p1; d on the observed set runs only when argument is
                // non-null.
                val observed = argument as androidx.collection.U_2<Any?>?
                observed?.d(p1)
                Unit
            }

            24 -> {
                val state = p1 as b1.g_2
                // The three-character marker flags the command that is the same instance as the
                // receiver, compared by identity rather than equals, so the lines of a listing
                // stay aligned.
                val marker = if (receiver as b1.g_2 === state) " > " else "   "
                val builder = kotlin.collections.unsigned.a_2.q(marker)
                argument as b1.h_2
                // Text commands report only the text length and cursor position, not the text
                // itself; for example, committing "abc" reports text.length=3.
                val stateDesc: String = if (state is b1.a_2) {
                    D2_2.o(
                        StringBuilder("CommitTextCommand(text.length=").append(state.a.e.length).append(", newCursorPosition="),
                        state.b,
                        ')'
                    )
                } else if (state is b1.w_2) {
                    D2_2.o(
                        StringBuilder("SetComposingTextCommand(text.length=").append(state.a.e.length).append(", newCursorPosition="),
                        state.b,
                        ')'
                    )
                } else if (state is b1.v_2) {
                    state.toString()
                } else if (state is b1.e_2) {
                    state.toString()
                } else if (state is b1.f_2) {
                    state.toString()
                } else if (state is b1.x_2) {
                    state.toString()
                } else if (state is b1.i_2) {
                    "FinishComposingTextCommand()"
                } else if (state is b1.d_2) {
                    "DeleteAllCommand()"
                } else {
                    // An unmatched command falls back to its class's simple name, and an anonymous
                    // class, which has none, is shown as {anonymous EditCommand}.
                    val simpleName = state::class.simpleName
                    "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                }
                builder.append(stateDesc).toString()
            }

            25 -> {
                // Both the index and the element are passed on, and the receiver's result is
                // returned.
                val intValue = (p1 as Number).toInt()
                val current = (argument as List<*>)[intValue]
                (receiver as IndexedItemKeyLambda).invoke(intValue, current)
            }

            26, 27, 28 -> {
                // Three case ids share one body and the same receiver type, so they behave
                // identically.
                val intValue = (p1 as Number).toInt()
                (argument as List<*>)[intValue]
                receiver as DestinationContentTypeLambda
                null
            }

            else -> {
                // Every caseId not listed above lands here, including values beyond 28 and
                // negatives.
                val intValue = (p1 as Number).toInt()
                (argument as List<*>)[intValue]
                receiver as NullLambda
                null
            }
        }
    }
}
