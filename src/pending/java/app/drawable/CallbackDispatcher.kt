/*
 * Receives Drawable callbacks and routes them by type: 0 refreshes a DrawablePainter's Compose
 * state and schedules on the main looper, while any other value forwards to a ForwardingDrawable's
 * own callback methods.
 */
package app.drawable

import android.graphics.drawable.Drawable
import app.graphics.ForwardingDrawable

internal class CallbackDispatcher(
    private val target: Any,
    private val type: Int
) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        when (type) {
            0 -> (target as DrawablePainter).apply {
                // Bumping the counter that onDraw reads triggers a redraw; re-reading the size
                // lets intrinsicSize follow the drawable.
                alpha.intValue++
                size.value = drawable.intrinsicSizeOf()
            }
            else -> (target as ForwardingDrawable).apply {
                invalidateSelf()
            }
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        when (type) {
            // The drawable passes `when` in uptime milliseconds, the same time base that
            // postAtTime expects.
            0 -> mainHandler.value.postAtTime(what, `when`)
            else -> (target as ForwardingDrawable).apply {
                scheduleSelf(what, `when`)
            }
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (type) {
            0 -> mainHandler.value.removeCallbacks(what)
            else -> (target as ForwardingDrawable).apply {
                unscheduleSelf(what)
            }
        }
    }
}
