/*
 * Wraps one of two drawing actions in a single-argument function object, with the branch chosen by
 * the constructor used. Kind 1 takes a DrawScope and renders the SVG held by a Content's icon onto
 * the underlying Android canvas at the stored size, injecting a CSS rule that fills every path
 * with the stored hex colour. Any other kind forwards the stored size, target and colour, together
 * with an O_2 scope, to travelHeaderEffect. The rendering path sizes the icon's root, parses and
 * merges the CSS, prepares the renderer's state, draws, and then removes rules whose c field is 2.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import Pe.I_2
import android.graphics.Canvas
import androidx.compose.runtime.O_2
import androidx.compose.runtime.x1_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import d.l_2
import graphics.y0_2
import reservation.coupon.Content
import java.util.Stack

class SvgCanvasDrawer : Function1<Any, Any?> {
    /**
     * Set to 0 by the first constructor and 1 by the second. invoke treats every value other than
     * 1 as the travelHeaderEffect branch.
     */
    private val kind: Int
    private val size: Dp
    private val target: Any
    private val color: Any

    constructor(size: Dp, target: l_2, color: x1_2<*>) {
        this.size = size
        this.target = target
        this.color = color
        kind = 0
    }

    constructor(target: Content, size: Dp, color: String) {
        this.target = target
        this.size = size
        this.color = color
        kind = 1
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(param: Any): Any? {
        when (kind) {
            1 -> {
                val drawScope = param as DrawScope
                val icon = (target as Content).icon
                // The colour holds only hex digits, because the CSS below adds the '#'. For
                // example, "FF0000" gives path { fill: #FF0000; }.
                val string = color as String
                // A Content with no icon draws nothing but still returns Unit.
                if (icon != null) {
                    val composeCanvas = drawScope.drawContext.canvas
                    // Render the SVG at the given size with its paths filled in the given colour
                    val widthPx = with(drawScope) { this@SvgCanvasDrawer.size.toPx() }
                    // Width and height both come from the same size, so the SVG is sized square.
                    // For example, 24.dp at density 2 gives 48 px each way. A missing root throws
                    // IllegalArgumentException before anything is drawn.
                    val widthRoot = icon.a ?: throw IllegalArgumentException("SVG document is empty")
                    widthRoot.r = graphics.D_2(widthPx)
                    val heightPx = with(drawScope) { this@SvgCanvasDrawer.size.toPx() }
                    val heightRoot = icon.a ?: throw IllegalArgumentException("SVG document is empty")
                    heightRoot.s = graphics.D_2(heightPx)
                    val androidCanvas: Canvas = composeCanvas.nativeCanvas
                    val css = "path { fill: #" + string + "; }"
                    val cssParser = I_2(2)
                    val cssScanner = g6.c_2(css)
                    cssScanner.R()
                    val ruleset = cssParser.i(cssScanner)
                    // The viewport starts at the origin and spans the whole native canvas, not
                    // just the stored size.
                    val viewport = g6.r_2(
                        0.0f,
                        0.0f,
                        androidCanvas.width.toFloat(),
                        androidCanvas.height.toFloat()
                    )
                    val renderer = graphics.A0_2()
                    renderer.a = androidCanvas
                    renderer.b = icon
                    val root = icon.a
                    if (root != null) {
                        val viewBox = root.o
                        val aspectRatio = root.n
                        // The parsed ruleset is merged into the icon's stylesheet only when it has
                        // at least one rule, and a null rule list counts as zero.
                        if ((ruleset.e?.size ?: 0) > 0) {
                            icon.b.h(ruleset)
                        }
                        // State and stacks are created fresh on this renderer, and a copy of the
                        // initial state is pushed onto d before drawing starts.
                        renderer.c = y0_2()
                        renderer.d = Stack<Any>()
                        renderer.c0(renderer.c as y0_2, graphics.S_2.a())
                        val state = renderer.c as y0_2
                        state.f = null
                        state.h = false
                        (renderer.d as Stack<Any>).push(y0_2(state))
                        renderer.f = Stack<Any>()
                        renderer.e = Stack<Any>()
                        val flag = root.d
                        if (flag != null) {
                            (renderer.c as y0_2).h = flag
                        }
                        renderer.Y()
                        // bounds begins as a copy of the viewport. The root's width and height,
                        // set above from size, then replace its d and e through b(renderer,
                        // current value).
                        val bounds = g6.r_2(viewport)
                        val width = root.r
                        if (width != null) {
                            bounds.d = width.b(renderer, bounds.d)
                        }
                        val height = root.s
                        if (height != null) {
                            bounds.e = height.b(renderer, bounds.e)
                        }
                        renderer.N(root, bounds, viewBox, aspectRatio)
                        renderer.X()
                        // After drawing, and only if rules were merged above, every rule in the
                        // icon's list whose c equals 2 is removed. The iterator's remove is used
                        // so the list can shrink while it is being walked.
                        if ((ruleset.e?.size ?: 0) > 0) {
                            val rules = icon.b.e
                            if (rules != null) {
                                val iterator = rules.iterator()
                                while (iterator.hasNext()) {
                                    if ((iterator.next() as g6.l_2).c == 2) {
                                        iterator.remove()
                                    }
                                }
                            }
                        }
                    }
                }
                // Always returns Unit, whether or not an icon was drawn.
                return Unit
            }

            else -> {
                // This branch expects an O_2 argument, and any other type throws
                // ClassCastException.
                val scope = param as O_2
                return travelHeaderEffect(size, target as l_2, color as x1_2<*>, scope)
            }
        }
    }
}
