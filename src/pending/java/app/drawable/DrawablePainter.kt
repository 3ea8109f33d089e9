/*
 * Adapts an Android Drawable to a Compose Painter. The drawable's callback bumps an integer
 * counter that onDraw reads and refreshes the size that intrinsicSize reads, so Compose redraws or
 * re-measures. The callback is attached in onRemembered and removed in onForgotten or onAbandoned.
 */
package app.drawable

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {
    /**
     * Counts invalidations from the drawable; only its changes matter, since the value itself is
     * never used.
     */
    internal val alpha = mutableIntStateOf(0)
    internal val size = mutableStateOf(drawable.intrinsicSizeOf())
    /**
     * Kept in a field because a Drawable holds its callback only weakly; created on the first
     * remember.
     */
    private val callback: Drawable.Callback by lazy { CallbackDispatcher(this, 0) }

    init {
        // A negative dimension means the drawable has no intrinsic size, so its bounds are left
        // until the first draw.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = size.value

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha 0..1 maps to 0..255, so 0.5 gives 128 after rounding.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    @SuppressLint("WrongConstant")
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val layoutDirection = when (layoutDirection) {
            LayoutDirection.Rtl -> 0x1
            LayoutDirection.Ltr -> 0x0
        }
        return drawable.setLayoutDirection(layoutDirection)
    }

    override fun DrawScope.onDraw() {
        drawContext.canvas.run {
            // Reading the counter makes drawing observe the drawable's invalidations
            alpha.intValue
            // Bounds follow the draw area on each frame, overriding the intrinsic bounds set in
            // init.
            drawable.setBounds(0, 0, this@onDraw.size.width.roundToInt(), this@onDraw.size.height.roundToInt())
            try {
                save()
                drawable.draw(nativeCanvas)
            } finally {
                restore()
            }
        }
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        drawable.apply {
            if (this is Animatable) stop()
            setVisible(false, false)
            callback = null
        }
    }

    override fun onRemembered() {
        drawable.apply {
            // The callback is set before setVisible and start so that invalidations they trigger
            // already reach this painter.
            callback = this@DrawablePainter.callback
            setVisible(true, true)
            if (this is Animatable) start()
        }
    }
}
