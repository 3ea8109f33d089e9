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
