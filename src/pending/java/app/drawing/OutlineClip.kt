/*
 * Keeps the outline and clip settings of imageState in step with a layer's geometry.
 * updateGeometry stores a packed offset, a packed size and a corner radius, and calls
 * updateOutline, which builds a path outline or a rounded rectangle and passes it to imageState.p
 * with a packed integer size. shapeLazy builds and caches a shape from the same geometry.
 * drawWithLayers runs block and then decrements the counts of the dependencies recorded before it;
 * decrementLayerCount and releaseLayers carry these decrements on once an object is released and
 * its count is zero.
 */
package app.drawing

import F0.x_2
import android.graphics.Outline
import android.graphics.RectF
import android.os.Build
import androidx.collection.U_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import t0.H_2
import t0.I_2
import t0.J_2
import t0.K_2
import app.drawing.d_2

/** Packed size whose width and height are both NaN (unspecified). */
private const val UNSPECIFIED_SIZE = 9205357640488583168L

/** 0x8080808080808080: the high bit of every byte of a scatter-set metadata word. */
private const val MSB_MASK = -0x7f7f7f7f7f7f7f80L

class OutlineClip(
    val imageState: d_2,
) {

    var outline: Outline? = null

    var cornerRadius = 0f

    var shape: K_2? = null

    var outlinePath: t0.h_2? = null

    var secondaryPath: t0.h_2? = null

    /**
     * True when the path cannot serve as a clip: either a non-convex path on API 28 or lower, or
     * an Outline whose canClip() is false.
     */
    var cannotClip = false

    var drawScopeHolder: v0.b_2? = null

    var graphicsHolder: t0.f_2? = null

    var layerCount = 0

    var isReleased = false

    var clip = false

    var bounds: RectF? = null

    var density: j1.c_2 = v0.c_2.a

    var layoutDirection = LayoutDirection.Ltr

    var block: (DrawScope) -> Unit = DrawScopeLambda.NOOP

    val invalidateAction = j0.a_2(this, 18)

    /**
     * updateOutline rebuilds only while this is true, and it always clears the flag afterwards,
     * even when it built nothing.
     */
    var dirty = true

    var topLeft = 0L

    /**
     * Holds the width and height packed as float bits. UNSPECIFIED_SIZE means the size derived
     * from layerSize is used instead.
     */
    var size = UNSPECIFIED_SIZE

    val dependencies = x_2()

    init {
        imageState.D(false)
    }

    var position = 0L

    var layerSize = 0L

    var pivotOffset = UNSPECIFIED_SIZE

    fun updateOutline() {
        if (dirty) {
            var resultOutline: Outline? = null
            // An outline is built only when clip is set or imageState.I() is positive; a NaN
            // result counts as not positive.
            if (!clip && !(imageState.I() > 0f)) {
                imageState.D(false)
                imageState.p(null, 0L)
            } else {
                val path = outlinePath
                if (path != null) {
                    val rectF = bounds ?: RectF().also { bounds = it }
                    val androidPath = path.a
                    androidPath.computeBounds(rectF, false)
                    val sdkInt = Build.VERSION.SDK_INT
                    val pathOutline: Outline?
                    if (sdkInt <= 28 && !androidPath.isConvex) {
                        outline?.setEmpty()
                        cannotClip = true
                        pathOutline = null
                    } else {
                        val current = outline ?: Outline().also { outline = it }
                        if (sdkInt >= 30) {
                            current.setPath(androidPath)
                        } else {
                            @Suppress("DEPRECATION")
                            current.setConvexPath(androidPath)
                        }
                        cannotClip = !current.canClip()
                        pathOutline = current
                    }
                    outlinePath = path
                    if (pathOutline != null) {
                        pathOutline.alpha = imageState.a()
                        resultOutline = pathOutline
                    }
                    // The packed size keeps the rounded width in the high 32 bits and the rounded
                    // height in the low 32 bits. For example, bounds of 100.4 by 50.6 give (100
                    // shl 32) or 51.
                    val width = Math.round(rectF.width())
                    imageState.p(
                        resultOutline,
                        (Math.round(rectF.height()).toLong() and 0xffffffffL) or (width.toLong() shl 32),
                    )

                    if (cannotClip && clip) {
                        imageState.D(false)
                        imageState.g()
                    } else {
                        imageState.D(clip)
                    }
                } else {
                    // With no path, the outline is a rounded rectangle built from the float bits
                    // of topLeft and size. For example, topLeft (10.4, 20.6) with size 100 by 50
                    // gives setRoundRect(10, 21, 110, 71) and a packed size of (100 shl 32) or 50.
                    imageState.D(clip)
                    val rrect = outline ?: Outline().also { outline = it }
                    var outlineSize = s7.j.E(layerSize)
                    val offset = topLeft
                    val fixedSize = size
                    if (fixedSize != UNSPECIFIED_SIZE) {
                        outlineSize = fixedSize
                    }
                    val left = Float.fromBits((offset shr 32).toInt())
                    val top = Float.fromBits((offset and 0xffffffffL).toInt())
                    val width = Float.fromBits((outlineSize shr 32).toInt())
                    val height = Float.fromBits((outlineSize and 0xffffffffL).toInt())
                    rrect.setRoundRect(
                        Math.round(left),
                        Math.round(top),
                        Math.round(width + left),
                        Math.round(height + top),
                        cornerRadius,
                    )
                    rrect.alpha = imageState.a()
                    imageState.p(
                        rrect,
                        (Math.round(height).toLong() and 0xffffffffL) or (Math.round(width).toLong() shl 32),
                    )
                }
            }
        }

        dirty = false
    }

    /**
     * Acts only once this object is released and its layerCount is zero. It decrements the single
     * dependency in dependencies.b and every OutlineClip in the set dependencies.d, which can
     * recurse into their own releaseLayers, and then calls imageState.g().
     */
    fun releaseLayers() {
        if (isReleased && layerCount == 0) {
            val previousElement = dependencies.b as OutlineClip?
            if (previousElement != null) {
                previousElement.decrementLayerCount()
                dependencies.b = null
            }

            val paintContent = dependencies.d as U_2?
            if (paintContent != null) {
                // Visit every occupied slot of the scatter set.
                val elements = paintContent.b
                val metadata = paintContent.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A group word is skipped when every one of its eight bytes has the high
                        // bit set and the low bit clear, which means none of its slots holds an
                        // element.
                        if (((slot.inv() shl 7) and slot and MSB_MASK) != MSB_MASK) {
                            // Each group covers 8 slots except the one at lastIndex, which covers
                            // 7. Below lastIndex, (i - lastIndex).inv() is non-negative and shifts
                            // to 0; at lastIndex it is -1 and shifts to 1.
                            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until bitCount) {
                                // A byte below 128 marks an occupied slot, whose element is at i *
                                // 8 + slotIndex; for example, byte 3 of word 2 is element 19.
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + slotIndex] as OutlineClip).decrementLayerCount()
                                }
                                slot = slot shr 8
                            }
                            if (bitCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                paintContent.e()
            }
            imageState.g()
        }
    }

    /**
     * The entries recorded before this draw are moved aside first (b into c, and the contents of d
     * into e), so b is null while block runs and the old entries can be decremented once it
     * returns.
     */
    fun drawWithLayers(drawScope: DrawScope) {
        dependencies.c = dependencies.b
        dependencies.b = null
        val paintContent = dependencies.d as U_2?
        if (paintContent != null && paintContent.c()) {
            val clipContent = dependencies.e as U_2? ?: U_2().also { dependencies.e = it }
            clipContent.j(paintContent)
            paintContent.e()
        }

        dependencies.a = true
        block.invoke(drawScope)
        dependencies.a = false

        val record = dependencies.c as OutlineClip?
        record?.decrementLayerCount()

        val clipContent = dependencies.e as U_2?
        if (clipContent != null && clipContent.c()) {
            // Visit every occupied slot of the scatter set.
            val elements = clipContent.b
            val metadata = clipContent.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    if (((slot.inv() shl 7) and slot and MSB_MASK) != MSB_MASK) {
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (slotIndex in 0 until bitCount) {
                            if ((slot and 0xffL) < 128L) {
                                (elements[(i shl 3) + slotIndex] as OutlineClip).decrementLayerCount()
                            }
                            slot = slot shr 8
                        }
                        if (bitCount != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            clipContent.e()
        }
    }

    /**
     * A cached shape is returned first; updateGeometry clears it. Otherwise a path gives H_2, a
     * positive cornerRadius gives J_2 with the radius packed into both halves of a long, and any
     * other radius gives I_2 over the unrounded rectangle.
     */
    val shapeLazy: K_2
        get() {
            val localShape = shape
            val path = outlinePath
            if (localShape != null) return localShape

            if (path != null) {
                return H_2(path).also { shape = it }
            }

            var outlineSize = s7.j.E(layerSize)
            val offset = topLeft
            val fixedSize = size
            if (fixedSize != UNSPECIFIED_SIZE) {
                outlineSize = fixedSize
            }
            val left = Float.fromBits((offset shr 32).toInt())
            val top = Float.fromBits((offset and 0xffffffffL).toInt())
            val right = Float.fromBits((outlineSize shr 32).toInt()) + left
            val bottom = Float.fromBits((outlineSize and 0xffffffffL).toInt()) + top
            val radius = cornerRadius
            val result: K_2 = if (radius > 0f) {
                J_2(
                    s7.j.e(
                        left,
                        top,
                        right,
                        bottom,
                        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                    ),
                )
            } else {
                I_2(s0.b_2(left, top, right, bottom))
            }
            shape = result
            return result
        }

    fun decrementLayerCount() {
        layerCount--
        releaseLayers()
    }

    /**
     * Skips the call when alpha is unchanged. A NaN alpha never compares equal, so it is always
     * forwarded to imageState.k.
     */
    fun setAlpha(alpha: Float) {
        if (imageState.a() == alpha) return
        imageState.k(alpha)
    }

    fun updateGeometry(
        topLeft: Long,
        size: Long,
        cornerRadius: Float,
    ) {
        // Returns early only when s0.a_2.c and s0.d_2.a accept the old and new offset and size,
        // the radius is unchanged and no outlinePath is set, so a set outlinePath is always
        // cleared.
        if (s0.a_2.c(this.topLeft, topLeft) &&
            s0.d_2.a(this.size, size) &&
            this.cornerRadius == cornerRadius &&
            outlinePath == null
        ) {
            return
        }
        shape = null
        outlinePath = null
        dirty = true
        cannotClip = false
        this.topLeft = topLeft
        this.size = size
        this.cornerRadius = cornerRadius
        updateOutline()
    }
}
