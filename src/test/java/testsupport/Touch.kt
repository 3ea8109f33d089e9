package testsupport

import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf

/**
 * A finger on the middle of [v] where it is laid out (scrolled into view first): whatever view lies there takes
 * the tap, as on a device, so a view of no size, or one covered, takes none (unlike `performClick`).
 */
fun touch(v: View) {
    shadowOf(Looper.getMainLooper()).idle()
    v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also(v::getLocationInWindow)
    val (x, y) = (at[0] + v.width / 2f) to (at[1] + v.height / 2f)
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        MotionEvent.obtain(0L, 0L, action, x, y, 0).also { v.rootView.dispatchTouchEvent(it); it.recycle() }
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger drags [v]'s lower part up by [dy] px and rests before it lifts, so a list scrolls by that much without a fling. */
fun drag(v: View, dy: Float) {
    val down = android.os.SystemClock.uptimeMillis()
    fun event(action: Int, y: Float) = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, v.width / 2f, y, 0)
        .also { v.dispatchTouchEvent(it); it.recycle() }
    val from = v.height * 0.8f
    event(MotionEvent.ACTION_DOWN, from)
    for (step in 1..5) { org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16)); event(MotionEvent.ACTION_MOVE, from - dy * step / 5) }
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(200))
    event(MotionEvent.ACTION_UP, from - dy)
    shadowOf(Looper.getMainLooper()).idle()
}
