/*
 * Plays one of two roles, chosen by the constructor. Built from PathData, it replays drawing
 * commands into the android.graphics.Path held in source, and each command records its end point
 * in lastX and lastY so that arcTo can start from the current point. Built with a corner size, it
 * acts as a shape. createOutline_Pq9zytI rounds the full bounds with that size and combines the
 * result with a second outline whose top and bottom edges each dip in an oval arc centred at x =
 * lastY and sized from lastX. The path-building methods cast source to Path, so calling them on a
 * shape-mode instance throws ClassCastException.
 */
package graphics

import android.graphics.Path
import android.graphics.RectF
import pathdata.PathData

class RoundedCornerPath : AreaItemLambda, t0.V {
    @JvmField var lastX: Float = 0f
    @JvmField var lastY: Float = 0f
    // Holds the corner size when used as a shape, or the Path being built otherwise
    @JvmField val source: Any

    constructor(lastX: Float, lastY: Float, cornerSize: K.d_2) {
        this.lastX = lastX
        this.lastY = lastY
        source = cornerSize
    }

    /**
     * Replays s into this object, so the moveTo, lineTo2 and other overrides run during
     * construction. source must already hold the Path at that point. A null s leaves the Path
     * empty.
     */
    constructor(s: PathData?) {
        source = Path()
        if (s != null) {
            s.replay(this)
        }
    }

    override fun moveTo(x: Float, y: Float) {
        (source as Path).moveTo(x, y)
        lastX = x
        lastY = y
    }

    override fun lineTo2(x: Float, y: Float) {
        (source as Path).lineTo(x, y)
        lastX = x
        lastY = y
    }

    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        (source as Path).cubicTo(x1, y1, x2, y2, x3, y3)
        lastX = x3
        lastY = y3
    }

    override fun arcTo(rx: Float, ry: Float, xAxisRotation: Float, second: Boolean, third: Boolean, x: Float, y: Float) {
        // drawArc starts from the current lastX and lastY, so the end point is stored only after
        // the call. Updating it first would pass the end point as the start.
        ArcDrawer.drawArc(this.lastX, this.lastY, rx, ry, xAxisRotation, second, third, x, y, this)
        lastX = x
        lastY = y
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        (source as Path).quadTo(x1, y1, x2, y2)
        lastX = x2
        lastY = y2
    }

    /**
     * lastX and lastY keep the last drawn point, not the start of the closed subpath.
     */
    override fun close() {
        (source as Path).close()
    }

    /**
     * In shape mode, lastX and lastY no longer hold a pen position. lastX sets the notch size and
     * lastY sets the notch's horizontal centre.
     */
    override fun createOutline_Pq9zytI(size: Long, layoutDirection: j1.m_2, density: j1.c_2): t0.K_2 {
        val bounds = o1.a_2.H(0L, size)
        val cornerRadius = density.g0((source as K.d_2).a)
        // Pack the radius as both x and y of a corner radius
        val cornerBits = (cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xffffffffL)
        val radiusX = Float.fromBits((cornerBits shr 32).toInt())
        val radiusY = Float.fromBits((cornerBits and 0xffffffffL).toInt())
        val radius = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
        // The same packed radius goes into all four corner slots.
        val roundRectCorners = s0.c_2(bounds.a, bounds.b, bounds.c, bounds.d, radius, radius, radius, radius)
        val roundedPath = t0.l_2.a()
        t0.N_2.b(roundedPath, roundRectCorners)
        val notchRadius = density.g0(lastX)
        val notchPath = t0.l_2.a()
        notchPath.j()
        notchPath.f(0.0f, 0.0f)
        notchPath.f(lastY, 0.0f)
        // The oval's box spans lastY ± r horizontally and -r to r/2 vertically. For example, r =
        // 10 and lastY = 50 give (40,-10)-(60,5), so the arc from 180° sweeping -180° passes
        // through y = 5, which is r/2 inside the top edge.
        val left = lastY - notchRadius
        val top = 0.0f - notchRadius
        val right = lastY + notchRadius
        val groove = notchRadius / 2
        // The rectangle is created on first use and then reused for the bottom arc, so each set
        // call overwrites it.
        if (notchPath.b == null) {
            notchPath.b = RectF()
        }
        notchPath.b!!.set(left, top, right, groove)
        val internalPath = notchPath.a
        internalPath.arcTo(notchPath.b!!, 180.0f, -180.0f, false)
        // size packs the width's raw float bits in the high 32 bits and the height's in the low 32
        // bits. For example, 100f × 50f is 0x42C80000_42480000.
        val widthBits = (size shr 32).toInt()
        notchPath.f(Float.fromBits(widthBits), 0.0f)
        val heightBits = (size and 0xffffffffL).toInt()
        notchPath.f(Float.fromBits(widthBits), Float.fromBits(heightBits))
        notchPath.f(lastY, Float.fromBits(heightBits))
        // The bottom box mirrors the top one, spanning height - r/2 to height + r. The arc from 0°
        // sweeping -180° runs right to left through the box's top point at height - r/2. With r =
        // 10 and height 50, the box spans 45 to 60.
        val bottomTop = Float.fromBits(heightBits) - groove
        val bottomBottom = Float.fromBits(heightBits) + notchRadius
        if (notchPath.b == null) {
            notchPath.b = RectF()
        }
        notchPath.b!!.set(left, bottomTop, right, bottomBottom)
        internalPath.arcTo(notchPath.b!!, 0.0f, -180.0f, false)
        notchPath.f(0.0f, Float.fromBits(heightBits))
        notchPath.f(0.0f, 0.0f)


        val combined = t0.l_2.a()
        // A false result ends in IllegalArgumentException instead of returning a partial outline.
        if (combined.h(roundedPath, notchPath, 1)) {
            return t0.H_2(combined)
        }
        throw IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.");
    }
}
