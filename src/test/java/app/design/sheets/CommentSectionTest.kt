/*
 * Checks that a real tap, a down then an up at the centre of CommentSection's first text field,
 * calls onTemplateCommentClicked exactly once. The MotionEvents go to the root view rather than
 * invoking a semantics action, so the tap passes through Compose's pointer input just as a
 * finger's would.
 */
package app.design.sheets

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommentSectionTest {
    @Test
    fun aTapOnTheTemplateFieldReachesItsHandler() {
        var taps = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TravelTheme { CommentSection(onTemplateCommentClicked = { taps++ }) } }
        // Lays out the content so that bounds can be read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = testsupport.root(activity.window.decorView)!!
        // The template field is the section's first text field
        val field = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.SetText in it.config }.boundsInRoot
        // Both events share one downTime and one eventTime, which makes them a single gesture with
        // no delay between down and up.
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // boundsInRoot gives coordinates in the root's space, and the root view is what
            // receives the events. Each event is recycled after it is dispatched.
            MotionEvent.obtain(down, down, action, field.center.x, field.center.y, 0).also { root.view.dispatchTouchEvent(it); it.recycle() }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one call is required, so a handler reacting to both the down and the up would
        // fail here.
        assertEquals(1, taps)
    }
}
