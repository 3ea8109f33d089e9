/*
 * Packs three unrelated one-argument callbacks into one class. The constructor used decides which
 * types the shared fields hold, and invoke casts them back by kind. Kind 0 places every element of
 * an array at a computed cross offset and a stored main offset. Kind 1 records coordinates and
 * writes derived values into two state holders. Kind 2, and any other kind, runs a search only
 * while the stored target is still the active one. Each cast in invoke relies on the matching
 * constructor having filled the fields with those types.
 */
package app.lambdas

import D.H0_2
import D.H_2
import D.T0_2
import J0.S_2
import J0.d0_2
import J0.d_2
import J0.e0_2
import J0.u_2
import L0.o_2
import X.g2_2
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.l0_2
import kotlin.jvm.internal.Lambda
import app.motion.a_2
import r0.C_2
import r0.D_2
import r0.l_2
import r0.y_2
import r0.z_2
import s0.b_2
import s7.j
import t0.Q_2

/** One-argument lambda whose behaviour is picked by [kind]. */
class CallbackLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke. The constructors fix 0 and 1, while the seven-argument
     * constructor passes its own value, and every value other than 0, 1 and 2 runs the last
     * branch.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val position: Int
    /**
     * Holds a different type per constructor: a coordinate state, a focus target or a measure
     * policy. invoke casts it by kind.
     */
    @JvmField val owner: Any?
    @JvmField val layoutInfo: Any?
    @JvmField val data: Any?

    constructor(
        view: View,
        margin: Int,
        coordinatesState: l0_2<u_2?>,
        widthState: j0_2,
        heightState: j0_2
    ) : super(1) {
        kind = 1
        target = view
        position = margin
        owner = coordinatesState
        layoutInfo = widthState
        data = heightState
    }

    constructor(
        focusNode: z_2,
        activeTarget: y_2,
        focusTarget: y_2,
        searchStart: Any?,
        direction: Int,
        onFound: H0_2,
        kind: Int
    ) : super(1) {
        this.kind = kind
        target = activeTarget
        owner = focusTarget
        layoutInfo = searchStart
        // The direction goes into position, the same field the other constructors use for a margin
        // or a cross-axis size.
        position = direction
        data = onFound
    }

    constructor(
        placeables: Array<e0_2>,
        measurePolicy: H_2,
        crossAxisSize: Int,
        measureScope: S_2,
        mainAxisPositions: IntArray
    ) : super(1) {
        kind = 0
        target = placeables
        owner = measurePolicy
        position = crossAxisSize
        layoutInfo = measureScope
        data = mainAxisPositions
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val placementScope = p1 as d0_2
            val placeables = target as Array<e0_2>
            var index = 0
            for (placeable in placeables) {
                val next = index + 1
                val parentData = placeable.C()
                val rowColumnData = if (parentData is T0_2) parentData else null
                val layoutDirection = (layoutInfo as S_2).layoutDirection
                val measurePolicy = owner as H_2
                val alignment = rowColumnData?.c
                // A child's own alignment wins over the policy's default one.
                val crossPosition = if (alignment != null) {
                    // The alignment gets position minus placeable.d; for example, position 100 and
                    // d 40 pass 60.
                    alignment.a(position - placeable.d, layoutDirection)
                } else {
                    measurePolicy.b.a(0, position - placeable.d, layoutDirection)
                }
                // index advances with the loop, so data needs at least as many entries as the
                // array or this read throws.
                d0_2.e(placementScope, placeable, crossPosition, (data as IntArray)[index])
                index = next
            }
            Unit
        }
        1 -> {
            val coordinates = p1 as u_2
            val coordinatesState = owner as l0_2<u_2?>
            coordinatesState.value = coordinates
            // The high 32 bits of the packed size hold the width.
            (layoutInfo as c1_2).q((coordinates.r() shr 32).toInt())
            val rootView = (target as View).rootView
            val visibleFrame = Rect()
            // The visible display frame is read again on every call, so window changes between
            // calls are picked up.
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            val windowBounds = Q_2.B(visibleFrame)
            val current = coordinatesState.value
            // A null state falls back to b_2.e. Otherwise the bounds are built from current.c(0L)
            // and the packed size current.r().
            val anchorBounds = if (current == null) b_2.e else a_2.H(current.c(0L), j.E(current.r()))
            // position, the margin from the first constructor, is combined with both bounds, and
            // the result becomes the new height state.
            val height = g2_2.b(position, windowBounds, anchorBounds)
            (data as c1_2).q(height)
            Unit
        }
        2 -> {
            val searchScope = p1 as d_2
            val focusTarget = owner as y_2
            val activeTarget = ((o_2.h(focusTarget) as M0.y_2).focusOwner as l_2).l
            val result: Boolean?
            if ((target as y_2?) !== activeTarget) {
                result = true
            } else {
                val onFound = data as H0_2
                val found = C_2.f(focusTarget, layoutInfo as y_2, position, onFound)
                // No answer yet while the search may still get more content.
                result = if (!found && searchScope.a()) null else found
            }
            result
        }
        else -> {
            // Follows the same flow as kind 2, except the search start is read as b_2 bounds and
            // handed to D_2.j.
            val searchScope = p1 as d_2
            val focusTarget = owner as y_2
            val activeTarget = ((o_2.h(focusTarget) as M0.y_2).focusOwner as l_2).l
            val result: Boolean?
            if ((target as y_2?) !== activeTarget) {
                result = true
            } else {
                val onFound = data as H0_2
                val bounds = layoutInfo as b_2
                val found = D_2.j(position, onFound, focusTarget, bounds)
                result = if (!found && searchScope.a()) null else found
            }
            result
        }
    }
}
